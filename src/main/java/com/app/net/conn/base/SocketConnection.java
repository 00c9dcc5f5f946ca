/*
 * Speaks hand-built HTTP/1.1 over a raw socket: send writes each request, and a ReceiveLoop thread
 * started by connect reads responses through receive. Each non-heartbeat request gets a package id
 * from a static counter, travels in the request as tc_packageid, and its task waits in
 * pendingTasks under that id. receive calls readHeader first, which sets contentLength, chunked,
 * skipBody and the ETag flags (status, package id, compress, encrypt). It then reads the body, and
 * handleResponse uses those same fields to decode the body and route it. Package id 0 marks a
 * server push, which is routed to a subscription instead of a pending task.
 */
package com.app.net.conn.base;

import android.util.Log;

import com.wellebex.sdk.util.Compressor;
import com.app.net.Cipher2;
import com.a.c.b.c.HeartbeatRequest;
import com.a.c.b.c.ProgressRequest;
import com.a.c.b.c.RequestTask;
import com.a.c.b.c.ResponseHandler;
import com.a.c.b.c.SubscribeRequest;
import com.app.util.ByteUtil;
import com.app.util.Packet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SocketConnection extends HttpConnection
{
  /**
   * Byte values of CR and LF, counted by readHeader and readChunked to find line ends.
   */
  private byte carriageReturn = 13;
  private byte lineFeed = 10;
  /**
   * Static, so every connection shares one sequence; send pre-increments it, so ids start at 1.
   */
  private static int packageCounter = 0;
  private Socket socket = null;
  private ByteArrayOutputStream chunkBuffer = new ByteArrayOutputStream();
  /**
   * readHeader sets this false on a complete header and back to true when the status line lacks
   * "200 OK"; receive reads no body while it is true.
   */
  private boolean skipBody = true;
  private boolean chunked = false;
  private boolean ready = true;
  Thread readerThread = null;
  /**
   * Static key passed to Cipher2 when decrypting response bodies, shared by all connections.
   */
  private static String sessionKey;
  private String paramSeparator = "&";
  private String querySeparator = "&";
  private String token;
  private int retryCount = 0;
  private Cipher2 crypto;

  public SocketConnection(String address, int port)
  {
    super(address, port);
  }

  /**
   * Upper-cases both strings and finds the first occurrence of name, then copies bytes up to the
   * next CR or LF, skipping one character after name. For example, "CONTENT-LENGTH: 42\r\n" with
   * "CONTENT-LENGTH:" yields "42". It returns null when header is null or name is absent. It also
   * returns null when no CR or LF follows, because the index error is swallowed before value is
   * assigned. The result is upper-cased.
   */
  private static String findHeaderValue(String header, String name)
  {
    String value = null;
    if (header != null)
    {
      header = header.toUpperCase();
      name = name.toUpperCase();
      int i = header.indexOf(name);
      try
      {
        byte[] bytes = header.getBytes();
        if (i != -1)
        {
          StringBuffer sb = new StringBuffer();
          int j = i + name.length() + 1;
          i = j;
          while ((bytes[i] != 13 && bytes[i] != 10) )
          {
            sb.append((char)bytes[i]);
            i++;
          }
          value = sb.toString();
        }
      }
      catch (Exception ignored)
      {
      }
    }
    return value;
  }

  /**
   * Opens the socket on first use and wraps its output stream lazily. With hasHeader false, as for
   * heartbeats, only the raw bytes are written. Otherwise a POST header, or a GET header when
   * requestBytes is null, precedes the body, which send fills with the URL text.
   */
  private void sendRequest(byte[] requestBytes, RequestTask task,boolean hasHeader) throws IOException {
    if (socket == null) {
      connect();
    }
    if (outputStream == null){
      outputStream = new DataOutputStream(socket.getOutputStream());
    }
    // The send time is recorded before writing, so an attempted send refreshes the activity time
    // even if the write then fails.
    lastTime = System.currentTimeMillis();
    
    if(hasHeader){
      StringBuffer reqHeader=new StringBuffer();
      if (requestBytes == null){
        reqHeader.append("GET /");
      }else{
        reqHeader.append("POST /");
      }
      reqHeader.append(" HTTP/1.1\r\n");
      // Through a proxy the real address:port goes in X-Online-Host, because the socket itself is
      // connected to the proxy.
      if (proxy != null){
        reqHeader.append("X-Online-Host: " + hostName + "\r\n");
      }else{
        reqHeader.append("Host: " + hostName + "\r\n");
      }
      reqHeader.append("Content-Type: application/x-www-form-urlencoded\r\n");
      reqHeader.append("Accept: image/png, */*\r\n");
      reqHeader.append("Connection: Keep-Alive\r\n");
      reqHeader.append("User-Agent: ENO android Client\r\n");
      reqHeader.append("Content-Language: " + System.getProperty("microedition.locale") + "\r\n");
      if (requestBytes != null) {
        reqHeader.append("Content-Length:" + requestBytes.length);
        reqHeader.append("\r\n");
      }
      reqHeader.append("\r\n");
      outputStream.write(reqHeader.toString().getBytes());
      // The progress total counts the header characters plus the body bytes.
      if (ProgressRequest.class.isInstance(task)) {
        ((ProgressRequest)task).setTotal(reqHeader.toString().length()+requestBytes.length);
      }
    }
    if (requestBytes != null)
    {
      outputStream.write(requestBytes);
      outputStream.flush();
    }
  }

  /**
   * Uses the flags from the preceding readHeader. It decrypts with the session key when
   * encryptFlag is non-zero, then decompresses when compressFlag is non-zero. It returns true only
   * when decoding succeeded and the status is not positive. A decoding failure is reported to the
   * pending task as error 2.
   */
  private boolean handleResponse(byte[] data){
    byte[] bytes = null;
    boolean ready = false;
    RequestTask task = ((RequestTask)pendingTasks.get(packageId));
    try{
      Log.v("TRADE_ANDROIDPAD","____________________数据开始解码");
      byte encryptFlag = this.encryptFlag;
      String key = sessionKey;
      byte compressFlag = this.compressFlag;
      if (crypto == null) {
        crypto = new Cipher2();
      }
      if ((crypto != null) && (encryptFlag != 0)) {
        bytes = crypto.crypt(data,key,false);
      }else
        bytes = data; 
      
      
      if (bytes == null) {
        throw new Exception("数据解码错误。");
      }
      if ((crypto != null) && (compressFlag != 0)){
        bytes = Compressor.decompress(bytes);
      }
      if (bytes == null){
        throw new Exception("数据解压缩错误。");
      }
      Log.v("TRADE_ANDROIDPAD","____________________数据解码ok");
      ready = true;
    }catch (Exception e){
      bytes = null;
      e.printStackTrace();
      if (task != null){
        task.onError(2, "数据编码解析错误！");
      }
    }
    // A positive status means the body is a server error message, which is passed to the task as
    // text.
    if (statusFlag > 0){
      String result = ByteUtil.bytesToString(bytes, 0, bytes.length);
      Log.v("TRADE_ANDROIDPAD","____________________后台返回了错误消息！"+result);
      if(task !=null){
        task.onError(2, "后台提示："+result);
      }
      ready = false;
    }else{
      // Push messages are keyed by the text before the first '|' in the first packet's body;
      // lastTime is refreshed only when a subscriber matches, and parse errors are printed and
      // dropped.
      if(packageId==0){
        try {
          Packet[] packets = Packet.parse(bytes);
          //这里是推送过来的订阅消息
          String modelId = packets[0].getBody().split("\\|")[0];

          SubscribeRequest subTask=(SubscribeRequest)subscriptions.get(modelId);
          if(subTask!=null){
            subTask.handlePush(packets);
            this.lastTime = System.currentTimeMillis();
          }
        }catch(Exception e){
          e.printStackTrace();
        }
      }else{
        if(task !=null){
          Packet[] packets = Packet.parse(bytes);
          // Any earlier entry holding this same task is removed before it is stored under the
          // first packet's id, so a task has at most one subscription key. Pushes reach it only if
          // their model id text equals that id.
          if(SubscribeRequest.class.isInstance(task)){
            SubscribeRequest subTask=(SubscribeRequest)task;
            Set<Map.Entry> set = (Set<Map.Entry>) subscriptions.entrySet();
            Iterator<Map.Entry> it=set.iterator();
            while (it.hasNext()) {
              Map.Entry entry=it.next();
              if(task.equals(entry.getValue())){
                it.remove();
              }
            }            
            subscriptions.put(packets[0].getId(), subTask);
            Log.v("TRADE_ANDROIDPAD","订阅成功：加入到推送堆栈:="+packets[0].getId());
            subTask.onSubscribed(packets);
          }else{
            ((ResponseHandler)task).handle(packets);
          }
        }
      }
      // A handled task leaves pendingTasks, so the same package id cannot be delivered to it
      // twice.
      if (task != null) {
        pendingTasks.remove(new Integer(packageId));
      }
    }
    return ready;
  }

  public static void setSessionKey(String key)
  {
    sessionKey = key;
  }

  public static String getSessionKey()
  {
    return sessionKey;
  }

  /**
   * Reads the size line of each chunk, then reads that many bytes into chunkBuffer in reads of at
   * most 256 bytes, and returns the joined bytes at the first zero-size chunk. An IOException on a
   * size line clears connected. Any failure returns null and appends to errorLog.
   */
  private byte[] readChunked()
  {
    // chunkBuffer is reused across responses, so it must be emptied first.
    this.chunkBuffer.reset();
    boolean first = true;
    while (true)
    {
      StringBuffer sb = new StringBuffer();
      int n = 0;
      try
      {
        // The size line of the first chunk ends after one CRLF, later ones also carry the previous chunk's CRLF
        while (true)
        {
          int i = inputStream.read();
          if (i == -1)
            break;
          if ((i == carriageReturn) || (i == lineFeed))
            n++;
          sb.append((char)i);
          if ((first) && (n == 2))
            break;
          if ((!first) && (n == 4))
            break;
        }
      }
      catch (IOException e)
      {
        connected = false;
        errorLog = errorLog + "Read chunked Data Error!" + e.getMessage();
        return null;
      }
      try
      {
        // trim drops the CR/LF bytes, including the previous chunk's trailing pair; "\r\n1a\r\n"
        // becomes "1a", which parses as hex to 26 bytes.
        int chunkSize = Integer.parseInt(sb.toString().trim(), 16);
        if (chunkSize != 0)
        {
          int total = 0;
          while (true)
          {
            if (total >= chunkSize)
            {
              first = false;
              break;
            }
            int remaining = chunkSize - total;
            int length = remaining > 256 ? 256 : remaining;
            byte[] buffer = new byte[length];
            int read = inputStream.read(buffer);
            chunkBuffer.write(buffer, 0, read);
            total += read;
          }
        }
        else
        {
          return chunkBuffer.toByteArray();
        }
      }
      catch (Exception e)
      {
        errorLog = errorLog + "Read chunked Data Error!" + e.getMessage();
        return null;
      }
    }
  }

  /**
   * Reads one byte at a time until four CR/LF bytes arrive in a row (the blank line ending the
   * header). Any other byte resets the count. End of stream or an IOException clears connected.
   */
  private void readHeader()
  {
    StringBuffer sb = new StringBuffer();
    try
    {
      int n = 0;
      while (true)
      {
        int i = inputStream.read();
        if (i == -1)
        {
          connected = false;
          break;
        }
        if ((i == carriageReturn) || (i == lineFeed))
          n++;
        else
          n = 0;
        sb.append((char)i);
        if (n == 4)
        {
          skipBody = false;
          break;
        }
      }
    }
    catch (IOException e)
    {
      errorLog += "Read Http Header Error!" + e.getMessage();
      connected = false;
      return;
    }
    // The header is upper-cased here, so every later match uses upper-case names; digits are
    // unaffected.
    String header = new String(sb).toUpperCase();
    if (header.indexOf("200 OK") == -1){
      skipBody = true;
    }else if (header.indexOf("TRANSFER-ENCODING: CHUNKED") != -1){
      chunked = true;
    }else{
      // Integer.parseInt throws NumberFormatException on a non-numeric value, and only IOException
      // is caught in this method, so that error reaches receive's caller.
      String contentLen = findHeaderValue(header, "CONTENT-LENGTH:");
      if (contentLen != null){
        contentLength = Integer.parseInt(contentLen);
      }else{
        errorLog += "得到content-length时发生异常！";
      }
      // The ETag header carries the response flags and the package id of the request
      String packetFlag = findHeaderValue(header,"ETag");
      Log.v("TRADE_ANDROIDPAD","包头数据："+packetFlag);
      // A missing ETag sets packageId to -1. A missing or empty ETag sets statusFlag to -1, which
      // makes receive report the body as invalid to any task found.
      if (packetFlag == null){
        packageId = -1;
      }
      if ((packetFlag == null) || ("".equals(packetFlag))){
        statusFlag = -1;
        compressFlag = 0;
        encryptFlag = 0; 
      }else{
        // Comma form: the trimmed parts at indexes 0 to 3 give status, package id, compress flag
        // and encrypt flag.
        if (packetFlag.indexOf(",") > 0){
          String[] headArray = ByteUtil.split(packetFlag, ",");
          statusFlag = Byte.parseByte(headArray[0].trim());
          Log.v("TRADE_ANDROIDPAD","ENOFlag="+statusFlag);
          packageId = Integer.parseInt(headArray[1].trim());
          compressFlag = Byte.parseByte(headArray[2].trim());
          encryptFlag = Byte.parseByte(headArray[3].trim());
          
        }else{
          // Compact form: the first digit is the status and the last two digits are the encrypt
          // flag; compressFlag keeps the value from an earlier header. For "01200" the flags are
          // 00, so the id is "12" and encryption is off. For "012101" the flags are 01, so the id
          // is chars 1 to 2, "12", and encryptFlag is 1.
          statusFlag = Byte.parseByte(packetFlag.substring(0, 1));
          String flags =packetFlag.substring(packetFlag.length() - 2);
          if (Integer.parseInt(flags) == 0){
            packageId = Integer.parseInt(packetFlag.substring(1, packetFlag.length() - 2));
            encryptFlag = Byte.parseByte("0");
          }else{
            packageId = Integer.parseInt(packetFlag.substring(1, packetFlag.length() - 3));
            encryptFlag = Byte.parseByte(flags);
          }
        }
      }
    }    
  }

  /**
   * ReceiveLoop sets 0 here after a failed receive and after its loop ends.
   */
  public final void setLastTime(long time)
  {
    lastTime = time;
  }

  /**
   * Non-heartbeat tasks get the next package id appended to the URL and are stored in pendingTasks
   * before sending, so the reader thread can match the response. For example, with the counter at
   * 4, "a=1" is sent as "a=1&tc_packageid=5". Heartbeats go out without an HTTP header and are not
   * registered. A send failure calls onError(1, ...) and returns false.
   */
  public final boolean send(RequestTask task)
  {
    boolean success = false;
    String url = task.getUrl();
    if(!HeartbeatRequest.class.isInstance(task)){
      packageCounter++;
      url =url+"&tc_packageid="+packageCounter;
      Log.v("TRADE_ANDROIDPAD","url: " + url);
      pendingTasks.put(packageCounter,task);
      Log.v("TRADE_ANDROIDPAD","加入一个请求到队列："+packageCounter);
      try{
        sendRequest(url.getBytes(),task,true);
      } catch (IOException e){
        task.onError(1, "发送请求失败");
        e.printStackTrace();
        return success;
      }
    }else{
      Log.v("TRADE_ANDROIDPAD", "心跳包发送");
      try{
        sendRequest(url.getBytes(),task,false);
      } catch (IOException e){
        task.onError(1, "心跳包发送失败");
        e.printStackTrace();
        return success;
      }
    }
    return true;
  }

  public final Socket getSocket()
  {
    return socket;
  }

  /**
   * Sets connected before anything can fail, so a failure can clear it. It then closes any
   * previous socket and streams and resolves the address. A new socket and reader thread are
   * created only when the inherited connection field is null. The reader thread starts even after
   * a failed connect; its loop then ends once connected or isConnected is false.
   */
  public final synchronized boolean connect()
  {
    connected = true;
    disconnect();
    setAddress(address);
    String targetHost;
    int targetPort;
    if(connection==null){
      resolveUrl();
      if (proxy != null)
      {
        targetHost = serverHost;
        targetPort = defaultPort;
      }
      else
      {
        targetHost = address;
        targetPort = port;
      }
      try
      {
        // hostName keeps the logical address:port for the Host header even when the socket goes to
        // a proxy at serverHost:defaultPort.
        hostName = (address + ":" + port);
        Log.v("TRADE_ANDROIDPAD", "网络连接类型 socket：" + targetHost + "   " + targetPort);
        InetSocketAddress socketAddress = new InetSocketAddress(targetHost, targetPort);
        socket = new Socket();
        socket.connect(socketAddress, connectTimeout);
        socket.setKeepAlive(true);
      }
      catch (UnknownHostException e)
      {
        e.printStackTrace();
        connected = false;
      }
      catch (IOException e)
      {
        e.printStackTrace();
        connected = false;
      }
      ReceiveLoop workerThread = new ReceiveLoop(this);
      readerThread = new Thread(workerThread);
      readerThread.setPriority(10);
      readerThread.start();
    }
    return connected;
  }

  /**
   * Dropping the thread reference does not stop the thread; closing the socket ends its blocking
   * read, and its loop condition then fails. The streams are nulled so the next receive or
   * sendRequest wraps fresh ones. The socket field keeps the closed socket.
   */
  public final void disconnect()
  {
    if (this.readerThread != null)
      this.readerThread = null;
    try
    {
      if (this.socket != null)
        this.socket.close();
      if (this.inputStream != null)
      {
        this.inputStream.close();
        this.inputStream = null;
      }
      if (this.outputStream != null)
      {
        this.outputStream.close();
        this.outputStream = null;
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public final long getLastTime()
  {
    return this.lastTime;
  }

  /**
   * Blocks in readHeader, then reads exactly contentLength bytes in reads of at most 256 bytes.
   * When no length was given, it reads a chunked body instead. End of stream mid-body clears
   * connected and keeps the partial data. It returns true only when a body was read and the status
   * is not -1; handleResponse runs whenever a body was read.
   */
  public final boolean receive()throws IOException{
    byte[] data = null;
    boolean success = false;
    if (this.inputStream == null){
      this.inputStream = new DataInputStream(this.socket.getInputStream());
    }
    // Reset so that a header without Content-Length does not reuse the previous response's length.
    this.contentLength = 0;
    readHeader();
    if (!this.skipBody){
      if (this.contentLength > 0){
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int maxCount = 256;
        byte[] buffer = new byte[maxCount];
        int offset = 0;
        int count=0;
        while (true)
        {
          if (offset >= this.contentLength)
            break;
          count = this.contentLength - offset;
          if (count > maxCount)
            count = maxCount;
          count = this.inputStream.read(buffer, 0, count);
          if(count==-1){
            this.connected=false;
            break;
          }
          body.write(buffer, 0, count);
          offset += count;
        }
        data = body.toByteArray();
      }else if (this.chunked){
        data = readChunked();
      }
    }
    RequestTask task=(RequestTask)this.pendingTasks.get(this.packageId);
    if (data != null){
      if (ProgressRequest.class.isInstance(task)) {
        ProgressRequest ptask=(ProgressRequest)task;
        ptask.addProgress(data.length);
      }
      if(statusFlag==-1){
        if (task != null)
          task.onError(2, "数据非法，请稍后重试!");
      }else{
        success = true;
      }
      handleResponse(data);
    }
    return success;
  }

  public final String getQuerySeparator()
  {
    return this.querySeparator;
  }

  public final String getToken()
  {
    return this.token;
  }

  /**
   * Requires connect to have created the socket, since socket is null before that.
   */
  public final boolean isConnected()
  {
    return (!this.socket.isClosed()) && (this.socket.isConnected());
  }
}
