/*
 * Sends one request over a plain TCP socket by writing the HTTP/1.1 request by hand and parsing
 * the reply headers itself. open derives the connect target from baseUrl through prepare, so with
 * proxyAddress set the socket goes to the proxy while host still names the server. sendBody writes
 * the header and body. readResponse checks the status line, collects ETag and Content-Length,
 * passes ETag to parseFlags, and then reads the body either by length or to the end of the stream.
 * The "Connection: close" header lets the end of the stream mark the end of the reply.
 */
package com.app.net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * socket连接: 在socket上直接收发HTTP请求, 应答格式与HttpConnection相同.
 */
public final class SocketConnection extends Connection {

    private Socket socket;
    /**
     * Byte length of the last header written, reported by pendingLength. The body is not counted.
     */
    private int sentHeaderLength;

    protected SocketConnection(final String adr, final int port) {
        super(adr, port);
        baseUrl = "http://" + adr;
        // A port of -1 leaves the port out of baseUrl, so open then connects on port 80.
        if (portNumber != -1)
            baseUrl += ":" + port;
    }

    @Override
    protected final boolean open() {
        setUrl(baseUrl);
        prepare();
        String target = url.substring(url.indexOf("://") + 3);
        int slash = target.indexOf('/');
        if (slash >= 0) {
            target = target.substring(0, slash);
        }
        int colon = target.lastIndexOf(':');
        String targetHost = colon < 0 ? target : target.substring(0, colon);
        // Integer.parseInt throws NumberFormatException on a non-numeric port, and that exception
        // propagates out of open.
        int targetPort = colon < 0 ? 80 : Integer.parseInt(target.substring(colon + 1));
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(targetHost, targetPort), timeout);
            // The same timeout bounds the connect and every later blocking read; 0 means no limit
            // for both.
            socket.setSoTimeout(timeout);
            outputStream = new DataOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(socket.getInputStream());
            opened = true;
        } catch (IOException ex) {
            errorLog += "连接建立失败！" + ex.toString();
            opened = false;
        }
        return opened;
    }

    @Override
    protected final boolean sendBody(final byte[] body) {
        StringBuilder header = new StringBuilder();
        // A null body sends GET with Content-Length 0. Any body, even an empty one, sends POST.
        header.append(body == null ? "GET / HTTP/1.1\r\n" : "POST / HTTP/1.1\r\n");
        // With a proxy, no Host header is written at all, only X-Online-Host.
        header.append(proxyAddress != null ? "X-Online-Host: " : "Host: ").append(host).append("\r\n");
        header.append("Content-Type: application/x-www-form-urlencoded\r\n");
        header.append("User-Agent: ENO android Client\r\n");
        header.append("Connection: close\r\n");
        header.append("Content-Length: ").append(body == null ? 0 : body.length).append("\r\n\r\n");
        try {
            byte[] head = header.toString().getBytes("UTF-8");
            sentHeaderLength = head.length;
            outputStream.write(head);
            if (body != null) {
                outputStream.write(body);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            errorLog += "write exception.\r\n" + e.toString();
            return false;
        }
    }

    @Override
    protected final int pendingLength() {
        return sentHeaderLength;
    }

    /**
     * 读一行应答头(以CRLF结束)
     */
    private String readLine() throws IOException {
        // Reads byte by byte up to LF, dropping every CR, and decodes the line as UTF-8. It
        // returns null only when the stream ends before any byte, so a last line without LF is
        // still returned, and a bare CRLF gives "".
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = inputStream.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }

    @Override
    protected final byte[] readResponse() {
        // -1 records that no Content-Length header has been seen.
        contentLength = -1;
        String eTag = null;
        try {
            String status = readLine();
            // Only a status line containing " 200" passes. "HTTP/1.1 404 Not Found", or an empty
            // stream, fails, and the status line is logged.
            if (status == null || status.indexOf(" 200") < 0) {
                errorLog += "应答状态错误: " + status;
                return null;
            }
            String line;
            // Headers end at the first empty line or at the end of the stream. Lines without a
            // colon are skipped, names match case-insensitively, and a later duplicate overwrites
            // an earlier one.
            while ((line = readLine()) != null && line.length() > 0) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (name.equalsIgnoreCase("ETag")) {
                    eTag = value;
                } else if (name.equalsIgnoreCase("Content-Length")) {
                    // A non-numeric Content-Length throws NumberFormatException, which the
                    // IOException handler does not catch.
                    contentLength = Integer.parseInt(value);
                }
            }
        } catch (IOException e) {
            errorLog += "读取返回数据错误\r\n" + e.toString();
            return null;
        }
        // Flags are parsed before the body is read, so they are set even if reading the body then
        // fails.
        parseFlags(eTag);
        // Without Content-Length, everything until the server closes the stream is taken as the
        // body.
        if (contentLength < 0) {
            return readAll();
        }
        byte[] content = new byte[contentLength];
        try {
            // Blocks until exactly contentLength bytes arrive. An early end of stream throws
            // EOFException, which is logged and returned as null.
            inputStream.readFully(content);
        } catch (IOException e) {
            errorLog += "read exception.\r\n" + e.toString();
            return null;
        }
        return content;
    }

    @Override
    public void close() {
        // The base close shuts the streams and clears opened first; after that the socket itself
        // is closed and cleared.
        super.close();
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                errorLog += "close exception.\r\n" + e.toString();
            }
            socket = null;
        }
    }
}
