package com.cylazo.talk.util;

import app.chat.ImClient;

import com.cylazo.util.SilentSubscriber;


import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.java_websocket.exceptions.WebsocketNotConnectedException;


public final class PingSubscriber extends SilentSubscriber {
	public final int type;

	public PingSubscriber(int type) {
		super();
		this.type = type;
	}

	@Override
	public final void onNext(Object it) {
		switch (type) {
			case 0: {
				((Number) it).longValue();

				// Reconnect when pings are enabled, the timeout pingReconnectionInterval is positive and the last ping
				// is older than pingReconnectionInterval seconds. Example: pingReconnectionInterval = 30 and lastPingTime 45000 ms ago gives
				// 45 > 30. A zero lastPingTime never triggers it.
				if (!TalkSocketManager.disabled
					&& com.fasterxml.jackson.annotation.TalkUtil.pingReconnectionInterval > 0L
					&& TalkSocketManager.lastPingTime > 0L
					&& (System.currentTimeMillis() - TalkSocketManager.lastPingTime) / 1000
						> com.fasterxml.jackson.annotation.TalkUtil.pingReconnectionInterval) {
					TalkSocketManager.connect(true);
					// Blocks further pings until the deferred action scheduled in 2000 ms runs.
					TalkSocketManager.disabled = true;
					com.cylazo.ext.ExtKt.nextAction(this, 2000L,
							new com.cylazo.talk.util.TalkDeferredAction(4));
					return;
				}

				HashMap<String, String> pingParams = TalkSocketManager.buildCommonParams();
				pingParams.put("cmd", "talk_ping");
				TalkSocketManager.INSTANCE.sendCommand("talk_ping", pingParams);

				// Sends a websocket ping frame, creating it on first use.
				TalkSocketManager.socketClient.sendPing();
				return;
			}
			// A closed socket triggers a reconnect. Other errors are only logged, so a failed ping
			// never propagates to the subscriber.
			default: {
				((Number) it).longValue();
				ImClient manager = ImClient.INSTANCE;
				try {
					com.cylazo.ext.ExtKt.logMessage(manager, "===WebSocketClient:ping");
					manager.getSocket().sendPing();
				} catch (WebsocketNotConnectedException e) {
					e.printStackTrace();
					manager.reconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
	}
}
