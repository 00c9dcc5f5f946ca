/*
 * Runs one client session over a replaceable connector: reconnect builds a connector from the
 * connection type and server index, and the send methods queue each request as a pending entry
 * keyed by event id before transmitting it. Raw bytes passed to receive are parsed and routed by
 * dispatchResponse to the matching pending callback, or broadcast to listeners when the event id
 * is 0. retry handles the outcome of each connect attempt by rotating through the server lists
 * with a delay. checkTimeouts fails requests that outlive their timeout and drives heartbeats from
 * the time of last activity. errorCode is shared state: disconnect sets it to -101, which stops
 * reconnect and makes sendUnchecked answer with a failure, while a successful connect or
 * authentication sets it to 0.
 */
package com.wellebex.connection.session;

import android.os.Handler;
import android.util.Log;

import com.wellebex.net.connection2.BaseConnection;
import com.wellebex.net.connection2.Callback;
import com.wellebex.net.connection2.ConnectionListener;
import com.wellebex.net.connection2.Request;
import com.wellebex.net.connection2.Session;
import com.wellebex.sdk.net.api.error.ErrorMessages;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.api.packet.PacketContent;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection.EncryptionConfig;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.util.LicenseChecker;
import com.wellebex.sdk.util.NetworkUtil;
import com.wellebex.log.DatasetFormatter;
import com.wellebex.log.LogFile;
import com.wellebex.sdk.net.transport.connector.ConnectParams;
import com.wellebex.sdk.net.transport.connector.DirectConnector;
import com.wellebex.sdk.net.transport.connector.FailoverConnector;
import com.wellebex.sdk.net.transport.connector.ProxyConnector;
import com.wellebex.sdk.net.transport.connector.RotatingConnector;
import com.wellebex.sdk.data.api.dataset.packet.PacketWrapper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * send request through this class, public api is defined in the Session and this is an implementation
 *
 */
public class SessionImpl implements Session {
    /**
     * Fixed byte sequences handed to the connector's onReceive with -1 as first argument:
     * checkTimeouts feeds flagBytesA when a heartbeat is due in heartbeat mode 1, and
     * dispatchResponse feeds flagBytesB on a function-33 packet of type 2.
     */
    private static final byte[] flagBytesA = new byte[]{0x09, 0, 0, 0x09, 0x35, 0x3d, 0x33, 0x33, 0, 0x33, 0x3d, 0x32, 0};
    private static final byte[] flagBytesB = new byte[]{0x09, 0, 0, 0x09, 0x35, 0x3d, 0x33, 0x33, 0, 0x33, 0x3d, 0x33, 0};
    /**
     * Its key bytes are replaced from each server address chosen by reconnect or retry; when it is
     * null, authenticate skips the licence check and succeeds.
     */
    private EncryptionConfig serverGroup = null;
    /**
     * Byte counters updated by addSentBytes and addReceivedBytes; totalBytes is the sum of both
     * until resetStats zeroes all three.
     */
    private long totalBytes;
    private long sentBytes;
    private long receivedBytes;
    /**
     * Empty array used only as a monitor: retry, disconnect and the heartbeat part of
     * checkTimeouts synchronize on it, while the pending queue is locked on its own list.
     */
    private byte[] lock = new byte[]{};
    private BaseConnection connectionHandler = null;
    /**
     * Selects the connector reconnect builds: 0 direct, 1 rotating, 2 proxy, 3 failover;
     * setConnectionType rejects anything outside 0 to 3.
     */
    private int connectionType = 1;
    /**
     * Listeners for unmatched responses with event id 0, kept newest first by addListener.
     */
    private LinkedList<Request> listeners = null;
    private Request fallbackListener = null;
    /**
     * Requests awaiting a reply in the order they were queued; the list is also the monitor for
     * queue access.
     */
    private LinkedList<PendingRequest> pendingRequests = null;

    private List<ServerAddress> servers = new ArrayList<ServerAddress>();
    private List<ServerAddress> backupServers = new ArrayList<ServerAddress>();

    /**
     * Index into servers, or into backupServers when the failover connector uses the backup list;
     * retry advances it cyclically and getServerIds starts its listing from it.
     */
    private int serverIndex = 0;
    /**
     * Failed connect attempts since the last success; once it exceeds the number of servers,
     * isExhausted reports true.
     */
    private int attemptCount = 0;
    /**
     * Session error state; -101, set by disconnect, is the only value for which canConnect returns
     * false, and 0 marks a successful connect or authentication.
     */
    private int errorCode = -10300;

    protected Request responseListener = null;
    protected Callback sessionListener = null;
    private long lastHeartbeat = System.currentTimeMillis();
    /**
     * Time of the last sign of life: heartbeat packets, responses with return code 0 and
     * markSuccess update it, and checkTimeouts measures both the heartbeat window and the
     * authentication deadline from it.
     */
    private long lastActivity = System.currentTimeMillis();
    private String charset = "UTF-8";
    /**
     * Width in seconds of the random part of the first retry delay; useLongTimeout raises it from
     * 5 to 60.
     */
    private int timeoutSeconds = 5;
    /**
     * -1 means unset; reconnect fills it from the connection type (1 for types 1 and 3, 0 for
     * types 0 and 2), and checkTimeouts sends heartbeat bytes only when it is 1.
     */
    private int heartbeatMode = -1;
    /**
     * Extra milliseconds added to heartbeat interval plus timeout before checkTimeouts treats the
     * heartbeat as failed.
     */
    private int retryDelay = 0;
    /**
     * Makes the failover connector use backupServers instead of servers; it is also passed to
     * setKeepAlive on every new connector.
     */
    private boolean useBackup = false;
    private boolean backupConnected = false;
    private ConnectionListener stateListener;

    /**
     * for authentication
     */
    LicenseChecker authSession = null;
    /**
     * authenticating is true while authenticate runs; authFailed is set by checkTimeouts on an
     * authentication timeout or by sendUnchecked after a refused send, and either ends
     * authenticate's read loop.
     */
    private boolean authenticating = false;
    private boolean authFailed = false;

    /**
     * when set, the markid parameter is not added to sent requests
     */
    private boolean markIdDisabled = false;

    /**
     * constructor
     */
    public SessionImpl() {
        listeners = new LinkedList<Request>();
        pendingRequests = new LinkedList<PendingRequest>();
        serverGroup = new EncryptionConfig();
    }

    /**
     * does nothing
     */
    public static void prepare() {
    }

    /**
     * fail all pendings in the queue
     *
     * @param argErrorNo
     * @param argErrorInfo
     */
    private void failPending(final int argErrorNo, final String argErrorInfo) {
        // Answers each queued request with a synthetic response carrying its event id under key
        // "11" and the given error number and text, then empties the queue; an empty queue returns
        // at once. The callbacks run while the queue monitor is held.
        PendingRequest pending = null;
        synchronized (pendingRequests) {
            if (pendingRequests.size() == 0) {
                return;
            }
            for (int i = 0; i < pendingRequests.size(); ++i) {
                pending = pendingRequests.get(i);
                Packet resp = new Packet();
                resp.setLong("11", (long) pending.requestId.intValue());
                PacketWrapper wrapper = PacketWrapper.class.cast(resp);
                wrapper.setOffset(1);
                wrapper.setLogin(new StringBuilder(String.valueOf(argErrorNo)).toString(), argErrorInfo);
                if (pending != null && pending.callback != null) {
                    pending.callback.dispatch(resp);
                }
            }
            pendingRequests.clear();
        }
    }

    /**
     * add request to the queue 'pendingRequests'
     *
     * @param request
     * @param argMessage
     */
    private void addPending(final Request request, final ResponseMessage argMessage) {
        // The entry's lastActive is the time it is queued, so checkTimeouts counts the timeout
        // from just before sending.
        PendingRequest pending = new PendingRequest(this);
        pending.timeout = argMessage.getTimeout();
        pending.requestId = argMessage.getEventId();
        pending.callback = request;
        synchronized (pendingRequests) {
            pendingRequests.add(pending);
        }
    }

    /**
     * dispatch response to registered listeners, this method will find a pending request to callback,
     * If the package is a heartbeat (function 33), the heartbeat reply bytes are passed to the connection
     * Otherwise it pops a pending request with event id, and then callback its listener
     *
     * @param argMessage
     */
    private void dispatchResponse(final ResponseMessage argMessage) {
        // Function 33 is handled apart from all other traffic: it refreshes lastActivity and, for
        // packet type 2, passes flagBytesB to the connector, without touching the pending queue or
        // any listener.
        if (argMessage.getFunctionId() == Integer.parseInt("33")) {
            lastActivity = System.currentTimeMillis();
            if (argMessage.getPacketType() == Integer.parseInt("2")) {
                // feed the heartbeat reply bytes back to the connection
                connectionHandler.onReceive(-1, flagBytesB);
            }
        } else {
            /**
             * remap some function ids of system 109
             */
            if (ConnectionManager.getInstance().getVersion() == 64
                    && argMessage.getSystemId() == 109) {
                // With manager version 64 and system 109, the listed ids are masked to their low
                // 12 bits (4623 = 0x120F becomes 0x20F = 527) and 9105, 9107, 9108 lose 0x1000
                // (9105 becomes 5009); callbacks and listeners see the remapped id.
                int functionId = argMessage.getFunctionId();
                switch (functionId) {
                    case 4623:
                    case 4865:
                    case 4868:
                    case 4875:
                    case 5135:
                    case 5633:
                    case 5635:
                    case 5644:
                    case 5650:
                    case 5890:
                        argMessage.setFunctionId(functionId & 0xfff);
                        break;
                    case 9105:
                    case 9107:
                    case 9108:
                        functionId -= 0x1000;
                        argMessage.setFunctionId(functionId);
                        break;
                }
            }
            // The matching entry is removed before its callback runs, so a second response with
            // the same event id finds nothing and takes the unmatched path.
            PendingRequest pending = removePending(argMessage.getEventId());
            if (argMessage.getReturnCode() == 0) {
                lastActivity = System.currentTimeMillis();
            }
            // Unmatched responses are broadcast only when their event id is 0: function 202 goes
            // to the fallback listener if one is set, anything else to every listener, newest
            // first; unmatched responses with a non-zero id are dropped.
            if (pending == null) {
                if(argMessage.getEventId() == 0) {
                    if (argMessage.getFunctionId() == 202 && fallbackListener != null) {
                        fallbackListener.dispatch(argMessage);
                    } else {
                        for (Request listener : listeners) {
                            // The 201-to-101 rewrite changes the shared message before the first
                            // dispatch, so every listener sees 101.
                            if (argMessage.getFunctionId() == 201) {
                                argMessage.setFunctionId(101);
                            }
                            listener.dispatch(argMessage);
                        }
                    }
                }
            } else {
                pending.responded = true;
                if (pending.callback != null) {
                    // When the manager's isSecure reports true, the system and function ids,
                    // current time, error number and text, return code and event id are logged
                    // before the callback runs.
                    if (ConnectionManager.getInstance().isSecure()) {
                        StringBuffer sb = new StringBuffer();
                        sb.append(new StringBuilder(String.valueOf("response")).append(": *******").append(argMessage.getSystemId())
                                .append("-").append(argMessage.getFunctionId()).append("******\r\n").toString());
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Calendar now = Calendar.getInstance();
                        String info = dateFormat.format(now.getTime());
                        sb.append(new StringBuilder(String.valueOf(info)).append("\r\n").toString());
                        sb.append("error:" + argMessage.getErrorNo() + "\r\n");
                        sb.append("errorinfo:" + argMessage.getErrorInfo() + "\r\n");
                        sb.append("return code:" + argMessage.getReturnCode() + "\r\n");
                        sb.append("event id:" + argMessage.getEventId() + "\r\n");
                        Log.d("", sb.toString());
                        LogFile.getInstance();
                    }
                    pending.callback.dispatch(argMessage);
                }
            }
        }
    }

    /**
     * removes and returns the pending request with the given event id, or null
     */
    private PendingRequest removePending(final int argRequestId) {
        // Scans in queue order comparing the unboxed requestId with the given id; the first match
        // is removed and returned, and an empty queue returns null without taking the lock.
        PendingRequest pending = null;
        if (pendingRequests == null || pendingRequests.size() <= 0) {
            return null;
        }
        synchronized (pendingRequests) {
            for (PendingRequest r : pendingRequests) {
                if (r.requestId == argRequestId) {
                    pending = r;
                    break;
                }
            }
            if (pending != null) {
                pendingRequests.remove(pending);
            }
        }
        return pending;
    }

    /**
     * real transmission action
     *
     * @param argMessage
     */
    private void sendRequest(final ResponseMessage argMessage) {
        // With no connector yet nothing is sent, but the caller has already queued the request, so
        // it stays in the pending queue.
        if (connectionHandler != null) {
            // Unless disableMarkId was called, the manager's app id is attached as the markid
            // parameter; the session charset is set before the connector sends the message.
            if (!markIdDisabled) {
                String markId = ConnectionManager.getInstance().getAppId();
                if (markId != null) {
                    argMessage.setParam("markid", markId);
                }
            }
            argMessage.setCharset(charset);
            connectionHandler.sendObject(argMessage);
            //log package
            if (ConnectionManager.getInstance().isSecure()) {
                // When isSecure reports true, request bodies that are RecordPacket instances are
                // written out through DatasetFormatter after sending.
                PacketContent request = PacketWrapper.class.cast(argMessage).getPeer();
                if (request instanceof RecordPacket) {
                    DatasetFormatter.format("request", (RecordPacket) request, true);
                }
            }
        }
    }

    /**
     * create connection instance with the connection type set by 'setConnectionType(final int argType)'
     * and the server list set by 'setServers(List)', calling BaseConnection.connect()
     */
    public final synchronized void reconnect() {
        // Synchronized on the session, so concurrent calls build one connector at a time; every
        // call that passes canConnect replaces connectionHandler with a new connector.
        ServerAddress next = null;
        // Only after disconnect has set errorCode to -101 does this branch run: listeners are told
        // the session is down and no connector is built.
        if (!canConnect()) {
            //user logout or disconnect manually
            if (sessionListener != null) {
                sessionListener.onSessionChanged(this, false);
            }
            if (stateListener != null) {
                stateListener.onDisconnect();
            }
            return;
        }
        // Each type fills heartbeatMode only while it is still -1, so a mode set earlier survives
        // reconnects. Types 1 and 3 read the address at serverIndex, so the list used must have an
        // entry there.
        switch (connectionType) {
            case 0:
                connectionHandler = new DirectConnector(this);
                if (heartbeatMode == -1) {
                    heartbeatMode = 0;
                }
                break;
            case 1:
                connectionHandler = new RotatingConnector(this);
                if (heartbeatMode == -1) {
                    heartbeatMode = 1;
                }
                next = servers.get(serverIndex);
                connectionHandler.setAddress(next);
                break;
            case 2:
                connectionHandler = new ProxyConnector(this);
                if (heartbeatMode == -1) {
                    heartbeatMode = 0;
                }
                break;
            case 3:
                connectionHandler = new FailoverConnector(this);
                backupConnected = true;
                if (heartbeatMode == -1) {
                    heartbeatMode = 1;
                }
                if (useBackup) {
                    next = backupServers.get(serverIndex);
                    connectionHandler.setBackupAddress(next);
                } else {
                    next = servers.get(serverIndex);
                    connectionHandler.setAddress(next);
                }
                break;
        }
        // For types 0 and 2 next stays null, so no receive buffer is read for them.
        connectionHandler.setKeepAlive(useBackup);
        // serverGroup's key bytes come from the same address that connect receives.
        if (next != null) {
            serverGroup.setKeyBytes(next.getReceiveBuffer());
        }
        connectionHandler.connect(next);
    }

    private boolean canConnect() {
        // False only when errorCode is -101, as disconnect sets it.
        return errorCode == -10400 || errorCode != -101;
    }

    /**
     * use a 60 second window for the random delay before the first retry
     */
    public final void useLongTimeout() {
        timeoutSeconds = 60;
    }

    /**
     * set the extra delay added to the heartbeat timeout window
     *
     * @param argDelay delay added to the timeout window
     */
    public final void setDelay(final int argDelay) {
        retryDelay = argDelay;
    }

    /**
     * switch to the server at the given index using the given connection type
     */
    @Override
    public final void selectIndex(final int type, final int serverId) throws ConnectionException {
        // The type is stored before the index is checked, so an out-of-range index throws with the
        // new type already in place and no reconnect done.
        setConnectionType(type);
        if (serverId < 0 || serverId >= servers.size()) {
            throw new ConnectionException("dx out of list size " + serverId);
        }
        serverIndex = serverId;
        reconnect();
    }

    /**
     * fail request and construct a fake response pack
     */
    public final void failRequest(final int requestId, final int errorNo, final String errorInfo) {
        // Event id 0 is ignored here, matching dispatchResponse, where id 0 marks a broadcast
        // rather than a pending request.
        if (requestId == 0) {
            return;
        }

        // The built response carries errorNo both as the wrapper offset and as the error number,
        // plus the id under "11"; it is dispatched only if the id is still pending, otherwise it
        // is discarded.
        Packet resp = new Packet();
        PacketWrapper wrapper = PacketWrapper.class.cast(resp);
        wrapper.setOffset(errorNo);
        wrapper.setInt("11", requestId);
        wrapper.setLogin(String.valueOf(errorNo), errorInfo);
        PendingRequest pending = removePending(requestId);
        if (pending != null) {
            pending.responded = true;
            if (pending.callback != null) {
                pending.callback.dispatch(resp);
            }
        }
    }

    /**
     * increase the sent and total bytes depending on the sent package
     */
    public final void addSentBytes(final long argBytesCount) {
        sentBytes += argBytesCount;
        totalBytes += argBytesCount;
    }

    @Override
    public final void setServerGroup(final EncryptionConfig argConfig) {
        serverGroup = argConfig;
    }

    public final void addServer(final ServerAddress server) {
        servers.add(server);
    }

    @Override
    public final void send(final ResponseMessage argMessage) {
        // The entry is queued before sending so that a fast response already finds its callback.
        addPending(responseListener, argMessage);
        sendRequest(argMessage);
    }

    @Override
    public final void sendWithHandler(final ResponseMessage argMessage, final Handler argHandler) {
        // A new HandlerResponder is created per call, so each request carries its own handler.
        HandlerResponder responder = new HandlerResponder();
        responder.setHandler(argHandler);
        addPending(responder, argMessage);
        sendRequest(argMessage);
    }

    @Override
    public final void sendWithListener(final ResponseMessage argMessage, final Request argListener) {
        addPending(argListener, argMessage);
        sendRequest(argMessage);
    }

    @Override
    public final void setStateListener(final ConnectionListener argListener) {
        stateListener = argListener;
    }

    @Override
    public final void addListener(final Request argListener) {
        // The listener list is capped at the manager's retry count: at the cap the oldest listener
        // is dropped and the new one goes first. A listener already listed is not added again.
        if (listeners.contains(argListener)) {
            return;
        }
        if (listeners.size() == ConnectionManager.getInstance().getRetryCount()) {
            listeners.removeLast();
        }
        listeners.addFirst(argListener);
    }

    @Override
    public final void setSessionListener(final Callback argListener) {
        sessionListener = argListener;
    }

    @Override
    public final void setServers(final List<ServerAddress> argList) {
        // Stores the caller's list itself, so later changes through addServer or by the caller
        // affect this session.
        servers = argList;
    }

    /**
     * handles a connection result: on success the retry state is reset,
     * otherwise it switches to the next server site on servers or backupServers
     *
     * @param argConnected
     */
    public final void retry(boolean argConnected) {
        // Handles the outcome of one connect attempt. On success it answers, with error 0,
        // requests still pending from earlier failed attempts, clears the retry state and notifies
        // listeners. On failure it moves serverIndex to the next address of the active list and
        // gives it to the connector; while attempts remain it computes a wait, otherwise it
        // reports the session down and fails pending requests with -10500. Without network it
        // marks the attempts exhausted, cleans up the connector and fails pending requests with
        // -10400.
        ServerAddress addr = null;
        long waitMillis = 0;
        synchronized (lock) {
            if (connectionHandler != null) {
                if (NetworkUtil.isNetworkAvailable()) {
                    if (argConnected) {
                        if (attemptCount > 0) {
                            failPending(0, ErrorMessages.getMessage(0));
                        }
                        attemptCount = 0;
                        if (ConnectionManager.getInstance().getListener() != null) {
                            ConnectionManager.getInstance().clearListener();
                        }
                        markSuccess();
                        if (sessionListener != null) {
                            sessionListener.onSessionChanged(this, argConnected);
                        }
                        if (stateListener != null) {
                            stateListener.onConnect();
                        }
                    } else {
                        int count = 0;
                        if (connectionHandler instanceof FailoverConnector
                                && useBackup) {
                            count = backupServers.size();
                            if (count != 0) {
                                // Cyclic advance: with 3 addresses and index 2 the next index is
                                // (2 + 1) % 3 = 0.
                                serverIndex = (serverIndex + 1) % count;
                                addr = backupServers.get(serverIndex);
                            }
                            // The next address supplies the key bytes and becomes the current
                            // address of the existing connector; no new connector is built here.
                            serverGroup.setKeyBytes(addr.getReceiveBuffer());
                            connectionHandler.setCurrentAddress(addr);
                        } else {
                            count = servers.size();
                            if (count != 0) {
                                serverIndex = (serverIndex + 1) % count;
                                addr = servers.get(serverIndex);
                            }
                            serverGroup.setKeyBytes(addr.getReceiveBuffer());
                            connectionHandler.setCurrentAddress(addr);
                        }
                        // The post-increment compares the count before this failure: with 2
                        // servers, failures 1 and 2 wait and retry, and the third reports the
                        // session down. The first wait is 500 ms plus abs(random % (timeoutSeconds
                        // * 1000)), so 500 to 5499 ms by default; later waits are 500 ms.
                        if (attemptCount++ < servers.size()) {
                            /**
                             * the first retry waits 500 ms plus a random part of the timeout window
                             */
                            waitMillis = attemptCount == 1 ? 500L + Math.abs(new Random(System.currentTimeMillis()).nextLong() % (timeoutSeconds * 1000)) : 500L;
                            if (attemptCount == 1) {
                                if (stateListener != null) {
                                }
                            }
                        } else {
                            if (sessionListener != null) {
                                sessionListener.onSessionChanged(this, argConnected);
                            }
                            if (stateListener != null) {
                                stateListener.onDisconnect();
                            }
                            failPending(-10500, ErrorMessages.getMessage(-10500));
                        }
                    }
                } else {
                    // Setting attemptCount past the server count makes isExhausted true at once.
                    attemptCount = servers.size() + 1;
                    if (sessionListener != null) {
                        sessionListener.onSessionChanged(this, argConnected);
                    }
                    if (stateListener != null) {
                        stateListener.onDisconnect();
                    }
                    connectionHandler.cleanup();
                    failPending(-10400, ErrorMessages.getMessage(-10400));
                }
            }
        }
        // The delay runs after lock is released, waiting on the session's own monitor, so
        // disconnect and the heartbeat check are not held up; an interrupt ends it early with a
        // printed stack trace.
        if (waitMillis > 0) {
            try {
                synchronized (this) {
                    wait(waitMillis);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * callback this method after byte-stream fetched, this method will extract
     * data to form a response and callback the listeners registered
     *
     * @param parsed parsed data
     * @param flag   passed to the parser together with the data
     */
    public final void receive(final byte[] parsed, final int flag) {
        // Key "11", which the synthetic failure responses use for the request id, is preset to 0
        // before parsing. Any exception from parsing or from dispatch, including one thrown by a
        // listener, is printed and swallowed.
        if (parsed != null) {
            try {
                Packet resp = new Packet();
                PacketWrapper wrapper = PacketWrapper.class.cast(resp);
                resp.setLong("11", 0L);
                wrapper.parse(parsed, flag);
                resp.setCharset(charset);
                dispatchResponse(resp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * authenticates the session, reading responses from argParams until the reply arrives
     * (tests that start behind the licence check override it: run this, then markSuccess())
     */
    public boolean authenticate(ConnectParams argParams) {
        // Sends the licence request and then reads packets from argParams on the calling thread
        // until one carries the returned event id, has function 32, or authFailed has been set by
        // checkTimeouts or sendUnchecked; authFailed is only checked between reads.
        authenticating = true;
        authFailed = false;
        try {
            int eid = 0;
            ResponseMessage resp;
            if (serverGroup != null) {
                authSession = new LicenseChecker(this);
                eid = authSession.sendRequest();
                do {
                    byte[] data = argParams.getBytes();
                    resp = new Packet();
                    PacketWrapper.class.cast(resp).parse(data, 0);
                } while (resp.getEventId() != eid
                        && resp.getFunctionId() != Integer.parseInt("32") && authFailed == false);
                // On a forced failure or a rejected reply, errorCode becomes -106 when the error
                // number parses to an integer other than -1; otherwise it is left as it was.
                if (authFailed == true) {
                    authFailed = false;
                    String error = resp.getErrorNo();
                    if (error != null && error.length() != 0) {
                        int k = -1;
                        try {
                            k = Integer.parseInt(error);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (k != -1) {
                            errorCode = -106;
                        }
                    }
                    authenticating = false;
                    return false;
                } else {
                    // Success needs return code 0 and error number "0"; it sets errorCode to 0 and
                    // adopts the reply's app id only when the manager has none yet.
                    if (resp.getReturnCode() == 0
                            && resp.getErrorNo().equals("0")) {
                        errorCode = 0;
                        if (ConnectionManager.getInstance().getAppId() == null) {
                            if (resp.getAppId() != null) {
                                ConnectionManager.getInstance().setAppId(resp.getAppId());
                            }
                        }
                        authenticating = false;
                        return true;
                    } else {
                        String error = resp.getErrorNo();
                        if (error != null && error.length() != 0) {
                            int k = -1;
                            try {
                                k = Integer.parseInt(error);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (k != -1) {
                                errorCode = -106;
                            }
                        }
                        authenticating = false;
                        return false;
                    }
                }
            } else {
                authenticating = false;
                return true;
            }
        } catch (IOException e) {
            // A read failure leaves errorCode at -1 and any other exception at -106; both paths
            // return false after clearing authenticating.
            errorCode = -1;
        } catch (Exception e) {
            errorCode = -106;
            e.printStackTrace();
        }
        authenticating = false;
        return false;
    }

    /**
     * fetch all packages in the pending queue, reset it's lastActive to now
     */
    public final void refreshPending() {
        // Restarting lastActive gives every pending request a full timeout again, counted from
        // now.
        for (PendingRequest r : pendingRequests) {
            r.lastActive = System.currentTimeMillis();
        }
    }

    /**
     * refresh the totalBytes and receivedBytes
     *
     * @param argBytesCount
     */
    public final void addReceivedBytes(final long argBytesCount) {
        receivedBytes += argBytesCount;
        totalBytes += argBytesCount;
    }

    /**
     * registers the request as pending and sends it; when the session may not connect,
     * a failure response is dispatched for it instead
     */
    @Override
    public final void sendUnchecked(final ResponseMessage argMessage) {
        // With no connector the request stays queued and nothing is sent or answered.
        addPending(responseListener, argMessage);
        if (connectionHandler != null) {
            // While errorCode is -101, a synthetic reply with the request's source, function and
            // system ids, its event id and the current error code goes through dispatchResponse,
            // which finds the entry just queued and calls its callback; authFailed is then set,
            // ending an authenticate read loop.
            if (!canConnect()) {
                ResponseMessage resp = new Packet();
                resp.setSourceId(argMessage.getSourceId());
                resp.setFunctionId(PacketWrapper.class.cast(argMessage).getPeer().getFunctionId());
                resp.setSystemId(argMessage.getSystemId());
                PacketWrapper wrapper = PacketWrapper.class.cast(resp);
                wrapper.advance();
                wrapper.setInt("11", argMessage.getEventId());
                wrapper.setOffset(-1);
                wrapper.setLogin(String.valueOf(errorCode), ErrorMessages.getMessage(errorCode));
                dispatchResponse(resp);
                authFailed = true;
            } else {
                // This path attaches markid even after disableMarkId, and sends through sendPacket
                // without setting the charset.
                String markId = ConnectionManager.getInstance().getAppId();
                if (markId != null) {
                    argMessage.setParam("markid", markId);
                }
                connectionHandler.sendPacket(argMessage);
            }
        }
    }

    @Override
    public final void setFallbackListener(final Request argFallback) {
        fallbackListener = argFallback;
    }

    @Override
    public final void setBackupServers(final List<ServerAddress> argList) {
        backupServers = argList;
    }

    /**
     * enable useBackup if argValue is true
     */
    @Override
    public final void setUseBackup(final boolean argValue) {
        useBackup = argValue;
    }

    /**
     * re-queues the pending request with the given event id at the end of the queue
     *
     * @param requestId event id
     * @return whether such a pending request existed
     */
    public final boolean restorePending(final int requestId) {
        // Moves the entry to the tail of the queue, so it is checked last by checkTimeouts.
        PendingRequest pending = removePending(requestId);
        if (pending != null) {
            pendingRequests.add(pending);
        }
        return pending != null;
    }

    /**
     * establish connection
     */
    @Override
    public final void connect() {
        reconnect();
    }

    @Override
    public final void setConnectionType(final int connectionType) throws ConnectionException {
        if (connectionType < 0
                || connectionType > 3) {
            throw new ConnectionException("not support this Connection type: " + connectionType);
        }
        this.connectionType = connectionType;
    }

    /**
     * reconnect using connection type 1
     */
    @Override
    public final void switchToBackup() throws ConnectionException {
        setConnectionType(1);
        reconnect();
    }

    @Override
    public final void disconnect() {
        // errorCode is set first, outside lock, so any later reconnect refuses to build a
        // connector; the current connector is then detached under lock.
        errorCode = -101;
        synchronized (lock) {
            if (connectionHandler != null) {
                connectionHandler.detach();
            }
        }
    }

    @Override
    public final List<ServerAddress> getServers() {
        return servers;
    }

    @Override
    public final void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    public final void checkTimeouts() {
        // Two passes: first, under the queue monitor, requests past their own timeout, or past the
        // manager's timeout when theirs is 0, are removed and answered with -10200 unless already
        // responded; then, under lock, the authentication deadline and the heartbeat are checked
        // against lastActivity.
        long now = System.currentTimeMillis();
        synchronized (pendingRequests) {
            if (connectionHandler != null) {
                int length = pendingRequests.size();
                // After a removal both i and length drop, so the entry shifted into slot i is not
                // skipped.
                for (int i = 0; i < length; i++) {
                    PendingRequest request = pendingRequests.get(i);
                    // A null entry ends the whole method, so the heartbeat part is skipped too.
                    if (request == null) {
                        return;
                    }
                    long timeElapsed = now - request.lastActive;
                    if (request.timeout != 0) {
                        if (timeElapsed > request.timeout) {
                            pendingRequests.remove(request);
                            i--;
                            length--;
                            if (!request.responded) {
                                Packet resp = new Packet();
                                PacketWrapper wrapper = PacketWrapper.class.cast(resp);
                                wrapper.setOffset(1);
                                wrapper.setInt("11", request.requestId.intValue());
                                wrapper.setLogin("-10200", ErrorMessages.getMessage(-10200));
                                if (request.callback != null) {
                                    request.callback.dispatch(resp);
                                }
                            }
                        }
                    } else {
                        // Entries on the default timeout stop the scan at the first one still
                        // within it, relying on queue order since they all share one limit;
                        // entries with their own timeout never stop the scan.
                        if (timeElapsed > ConnectionManager.getInstance().getTimeout()) {
                            pendingRequests.remove(request);
                            i--;
                            length--;
                            if (!request.responded) {
                                Packet resp = new Packet();
                                PacketWrapper wrapper = PacketWrapper.class.cast(resp);
                                wrapper.setOffset(1);
                                wrapper.setInt("11", request.requestId.intValue());
                                wrapper.setLogin("-10200", ErrorMessages.getMessage(-10200));
                                if (request.callback != null) {
                                    request.callback.dispatch(resp);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        long lastLapsed = now - lastActivity;
        synchronized (lock) {
            // While authenticate runs, more than 2000 ms without activity sets authFailed and
            // throws, so the caller gets an exception and the heartbeat checks are skipped.
            if (authenticating && lastLapsed > 2000) {
                authFailed = true;
                throw new RuntimeException("authenticate time out!");
            }
            // With heartbeat interval H, timeout T and retryDelay D, a gap between H and H+T+D ms
            // sends flagBytesA at most once per T ms, and only in heartbeat mode 1. For H = 30000,
            // T = 10000, D = 0, a gap of 35000 ms may send a heartbeat and one of 41000 ms counts
            // as failed.
            if (lastLapsed > ConnectionManager.getInstance().getHeartbeatInterval() && lastLapsed < ConnectionManager.getInstance().getHeartbeatInterval() + ConnectionManager.getInstance().getTimeout() + retryDelay) {
                if (connectionHandler != null) {
                    if ((now - lastHeartbeat > ConnectionManager.getInstance().getTimeout())) {
                        if (heartbeatMode == 1) {
                            connectionHandler.onReceive(-1, flagBytesA);
                        }
                        lastHeartbeat = System.currentTimeMillis();
                    }
                }
            } else if ((lastLapsed > ConnectionManager.getInstance().getHeartbeatInterval()
                    + ConnectionManager.getInstance().getTimeout() + retryDelay) && connectionHandler != null) {
                //heartbeat protocol failed
                lastActivity = now;
                // lastActivity was reset just before, so the cleanup and the -10500 failure of
                // pending requests happen once per window rather than on every call.
                connectionHandler.cleanup();
                failPending(-10500, ErrorMessages.getMessage(-10500));
            }
        }
    }

    public final boolean isExhausted() {
        return attemptCount > servers.size();
    }

    public final void resetAttempts() {
        attemptCount = 0;
    }

    @Override
    public final long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public final void resetStats() {
        totalBytes = 0;
        sentBytes = 0;
        receivedBytes = 0;
    }

    @Override
    public final EncryptionConfig getServerGroup() {
        return serverGroup;
    }

    @Override
    public final String getServerIds() {
        // Lists server addresses comma-separated, starting at serverIndex and wrapping around:
        // with servers a, b, c and index 1 the result is "b,c,a"; an empty list gives null.
        StringBuilder sb = new StringBuilder();
        String groupId;
        for (int i = serverIndex; i < servers.size(); ++i) {
            ServerAddress srv = servers.get(i);
            groupId = String.valueOf(srv.getAddress());
            sb.append(new StringBuilder(String.valueOf(groupId)).append(",").toString());
        }
        for (int i = 0; i < serverIndex; ++i) {
            ServerAddress srv = servers.get(i);
            groupId = String.valueOf(srv.getAddress());
            sb.append(new StringBuilder(String.valueOf(groupId)).append(",").toString());
        }
        return (sb.length() == 0) ? null : sb.substring(0, sb.length() - 1);
    }

    public final void markSuccess() {
        // Setting errorCode to 0 also lifts the -101 block that disconnect sets.
        lastActivity = System.currentTimeMillis();
        errorCode = 0;
    }

    public final void resetState() {
        // Returns errorCode to its initial value -10300, which canConnect accepts, and tells the
        // session listener.
        errorCode = -10300;
        if (sessionListener != null) {
            sessionListener.onReset();
        }
    }

    @Override
    public final void disableMarkId() {
        markIdDisabled = true;
    }

    @Override
    public final void setPreferredType() {
        // Setting 0 before reconnect keeps reconnect from choosing mode 1, so checkTimeouts sends
        // no heartbeat bytes.
        heartbeatMode = 0;
    }
}
