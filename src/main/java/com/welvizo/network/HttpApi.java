/*
 * Sends login, registration, contact and task requests through a DispatchClient instead of
 * Retrofit. Each method fills a parameter map and wraps it in a DispatchRequest with mode 1, a
 * message type and ping results expected. A DispatchCallbackBusAdapter then posts the named event
 * class to the Otto bus. Only addContact and addTask take the token from the Session.
 */
package com.welvizo.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.welvizo.app.content.Session;
import com.welvizo.network.dispath.DispatchCallbackBusAdapter;
import com.welvizo.network.dispath.DispatchClient;
import com.welvizo.network.dispath.DispatchRequest;
import com.welvizo.network.event.AddContactResponseEvent;
import com.welvizo.network.event.AddTaskResponseEvent;
import com.welvizo.network.event.LoginResponseEvent;
import com.welvizo.network.event.RegisterFirstResponseEvent;
import com.welvizo.network.event.RegisterSecondResponseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class HttpApi {
	private Bus mBus;
	private Session mSession;
	private Gson mGson;

	private DispatchClient mDispatchClient;

    /**
     * Text forms for boolean flags, used by addContact and addTask.
     */
    private static final String YES = "yes";
    private static final String NO = "no";

	public HttpApi(Bus bus, Gson gson, Session session, Context context, DispatchClient dispatchClient) {
		mBus = bus;
		mGson = gson;
		mSession = session;
		mDispatchClient = dispatchClient;
	}

	public void login(String username, String password) {
		HashMap<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("username", username);
		parameter.put("password", password);
		// The adapter is given the event class, so the reply reaches subscribers as a
		// LoginResponseEvent.
		DispatchCallbackBusAdapter callback = new DispatchCallbackBusAdapter(mBus, LoginResponseEvent.class);
		// Username and password are sent under the "auth" message type.
		DispatchRequest request = new DispatchRequest.Builder<>()
				.setMode(1)
				.setMessageType("auth")
				.setExpectsPingResults()
				.setCallback(callback)
				.setParameter(parameter)
				.build();
		mDispatchClient.execute(request);
	}

    /**
     * First registration step: only the username, under the "register" message type, answered with
     * RegisterFirstResponseEvent.
     */
    public void register(String username) {
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("username", username);
        DispatchCallbackBusAdapter callback = new DispatchCallbackBusAdapter(mBus, RegisterFirstResponseEvent.class);
        DispatchRequest request = new DispatchRequest.Builder<>()
                .setMode(1)
                .setMessageType("register")
                .setExpectsPingResults()
                .setCallback(callback)
                .setParameter(parameter)
                .build();
        mDispatchClient.execute(request);
    }

    /**
     * Second step: same "register" message type as the first, so on the wire only the added
     * activation_code tells the two steps apart, while locally they post different event classes.
     */
    public void register(String username,String activation_code) {
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("username", username);
        parameter.put("activation_code",activation_code);
        DispatchCallbackBusAdapter callback = new DispatchCallbackBusAdapter(mBus, RegisterSecondResponseEvent.class);
        DispatchRequest request = new DispatchRequest.Builder<>()
                .setMode(1)
                .setMessageType("register")
                .setExpectsPingResults()
                .setCallback(callback)
                .setParameter(parameter)
                .build();
        mDispatchClient.execute(request);
    }

    /**
     * Builds the same fields as FlexibleHttpClient.addContact but sends them under the "contact"
     * message type and posts AddContactResponseEvent.
     */
    public void addContact(String realname, String phone, String mobile,
    		String email, boolean is_default) {

    	HashMap<String, Object> parameter = new HashMap<String, Object>();
    	parameter.put("realname", realname);

    	// Null or empty optional fields are left out rather than sent blank.
    	if(!TextUtils.isEmpty(phone)) parameter.put("phone", phone);
    	if(!TextUtils.isEmpty(mobile)) parameter.put("mobile", mobile);
    	if(!TextUtils.isEmpty(email)) parameter.put("email", email);
    	parameter.put("token", mSession.getUserUuid());
    	parameter.put("is_default", is_default ? YES :NO);

    	DispatchCallbackBusAdapter callback = new DispatchCallbackBusAdapter(mBus, AddContactResponseEvent.class);
        DispatchRequest request = new DispatchRequest.Builder<>()
                .setMode(1)
                .setMessageType("contact")
                .setExpectsPingResults()
                .setCallback(callback)
                .setParameter(parameter)
                .build();
        mDispatchClient.execute(request);
    }

    public void addTask(String contact_id, String content, String start_at,
    		String end_at, boolean track_location, boolean play_sound,
    		ArrayList<String> images, ArrayList<String> voices) {

    	HashMap<String, Object> parameter = new HashMap<String, Object>();
    	parameter.put("contact_id", contact_id);
    	parameter.put("content", content);
    	parameter.put("start_at", start_at);
    	parameter.put("end_at", end_at);
    	// A new random UUID is made on every call, so calling the method again with the same
    	// arguments sends a different uuid.
    	parameter.put("uuid", UUID.randomUUID().toString());
    	parameter.put("track_location", track_location ? YES : NO);
    	parameter.put("play_sound", play_sound ? YES : NO);
    	parameter.put("token", mSession.getUserUuid());
    	// Lists are sent as Object arrays, and a null or empty list leaves its key out entirely;
    	// for example, an empty images list sends no "images" key.
    	if(images != null && !images.isEmpty()) parameter.put("images", images.toArray());
    	if(voices != null && !voices.isEmpty()) parameter.put("voices", voices.toArray());

    	DispatchCallbackBusAdapter callback = new DispatchCallbackBusAdapter(mBus, AddTaskResponseEvent.class);
        DispatchRequest request = new DispatchRequest.Builder<>()
                .setMode(1)
                .setMessageType("task")
                .setExpectsPingResults()
                .setCallback(callback)
                .setParameter(parameter)
                .build();
        mDispatchClient.execute(request);
    }

}
