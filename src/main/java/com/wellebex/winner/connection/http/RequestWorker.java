/*
 * Body of HttpClient2's single worker thread. It waits on the client's lock while the queue is
 * empty, then runs one request at a time and hands the result to its callback.
 */
package com.wellebex.winner.connection.http;

final class RequestWorker implements Runnable {
	final HttpClient2 client;
	
	RequestWorker(HttpClient2 client) {
		this.client = client;
	}

	public final void run() {
		while (client.running) {
			if (client.requestQueue.size() == 0) {
				synchronized (client.lock) {
					if (client.requestQueue.size() == 0 ) {
						try {
							client.lock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}

			if (client.requestQueue.size() > 0) {
				RequestTask task = client.requestQueue.pop();

				Response response = client.execute(task.request);
				// A null callback drops the response; a throwing callback is printed and the loop
				// keeps running.
				if (task.callback != null) {
					try {
						task.callback.onResponse(response);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			try {
				// Each pass ends with a 200 ms pause.
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
