/*
 * PeriodicTask that, when its counter fires and the user is logged in, sends a signed GET carrying
 * the user token header to the notification endpoint; NotificationResponseHandler handles the
 * reply.
 */
package com.ralvomex.haivl2.photo.task;

import com.ralvomex.haivl2.HaivlApp;

import app.promo.EventLogger;

import app.http.RequestSender;
import app.http.RequestSigner;

import org.apache.http.client.methods.HttpGet;

public class NotificationChecker extends PeriodicTask {

	/**
	 * count is the starting counter, so with time 600 and count 595 the first onTick comes on the
	 * fifth tick.
	 */
	public NotificationChecker(int time, int count) {
		super(time, count);
	}

	@Override
	public void onTick() {
		EventLogger.logEvent("Checknoti run!");
		if (HaivlApp.getInstance().getUserManager().isLoggedIn()) {			
			String url = "https://api.funsite.example/api/method/users.notification";
			HttpGet request = new HttpGet(url);
			RequestSigner.signRequest(request, url);
			
			HaivlApp.getInstance().getUserManager().addUserTokenHeader(request);
			RequestSender.send(request, new NotificationResponseHandler(this));
		}
	}
}
