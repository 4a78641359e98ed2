/*
 * Wraps a Retrofit interface built over OkHttp so that callers start a request and later receive
 * its outcome as an event on the Otto bus instead of a return value. Most public methods build an
 * anonymous callback and pass it, with the caller's arguments and usually the session token, to
 * the matching FlexibleHttpApi method. The callback's failure branch posts the event with the
 * RetrofitError, and its success branch posts it with the parsed body and the raw response. The
 * Session supplies the token at call time, and only cypher() and canQuery() write back to it,
 * after a successful reply. addContact() and syncAddTask() report to a callback the caller
 * provides rather than to the bus.
 */
package com.welvizo.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.welvizo.app.content.Session;
import com.welvizo.feature.importantrecord.AddTask;
import com.welvizo.network.event.AddTaskResponseEvent;
import com.welvizo.network.event.CallPoliceResponseEvent;
import com.welvizo.network.event.CanQueryResponseEvent;
import com.welvizo.network.event.CancelResponseEvent;
import com.welvizo.network.event.ChangePassResponseEvent;
import com.welvizo.network.event.ContactListResponseEvent;
import com.welvizo.network.event.CypherResponseEvent;
import com.welvizo.network.event.DefaultContactResponseEvent;
import com.welvizo.network.event.DeleteResponseEvent;
import com.welvizo.network.event.ForgetPassResponseEvent;
import com.welvizo.network.event.GestureResponseEvent;
import com.welvizo.network.event.ImageResponseEvent;
import com.welvizo.network.event.LocationResponseEvent;
import com.welvizo.network.event.LogoutResponseEvent;
import com.welvizo.network.event.ProfileResponseEvent;
import com.welvizo.network.event.RegisterFirstResponseEvent;
import com.welvizo.network.event.SendFriendResponseEvent;
import com.welvizo.network.event.TaskInfoResponseEvent;
import com.welvizo.network.event.TaskListResponseEvent;
import com.welvizo.network.event.UpdateContactResponseEvent;
import com.welvizo.network.event.UploadFielResponseEvent;
import com.welvizo.network.event.VoiceResponseEvent;
import com.welvizo.network.response.BaseResponse;
import com.welvizo.network.response.CancelTaskResponse;
import com.welvizo.network.response.ContactResponse;
import com.welvizo.network.response.DeleteTaskResponse;
import com.welvizo.network.response.ImageResponse;
import com.welvizo.network.response.ProfileResponse;
import com.welvizo.network.response.TaskInfoResponse;
import com.welvizo.network.response.TaskListResponse;
import com.welvizo.network.response.VoiceResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

/**
 * Keeps no per-request state; each method returns as soon as Retrofit has queued the call, and the
 * result arrives later through a callback.
 */
public class FlexibleHttpClient {
    /**
     * Receives every response event; Otto does not replay events, so a subscriber registered after
     * the reply arrives never sees it.
     */
    private final Bus mBus;
    /**
     * Read each time a request is built, so a token change affects only requests made after it.
     */
    private final Session mSession;
    /**
     * Retrofit proxy built once in the constructor; every request shares its OkHttp client and
     * endpoint.
     */
    private final FlexibleHttpApi mApi;

    /**
     * The endpoint object is handed straight to setEndpoint, so the base URL of every call comes
     * from it.
     */
    public FlexibleHttpClient(Bus bus, Session session, OkHttpClient httpClient, YsxyEndpoint endpoint) {
        mBus = bus;
        mSession = session;

        // Nothing is logged: the requests below carry the token and passwords.
        mApi = new RestAdapter.Builder()
                .setClient(new OkClient(httpClient))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(endpoint)
                .build().create(FlexibleHttpApi.class);

    }

    /**
     * Builds a multipart body from the image file, optional task id and token, and sends it to
     * /api/image.
     */
    public void uploadImage(String filePath, String task_id) {
        // Exactly one of the two branches runs for a call, so a listener gets one
        // ImageResponseEvent per upload.
        Callback<ImageResponse> callback = new Callback<ImageResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new ImageResponseEvent(retrofitError));
            }

            @Override
            public void success(ImageResponse imageResponse, Response response) {
                mBus.post(new ImageResponseEvent(imageResponse, response));
            }
        };
        // The token and task_id are passed to uploadImages and also written into the multipart
        // body, so an empty task_id still reaches uploadImages even though the body leaves it out.
        mApi.uploadImages(mSession.getUserUuid(), task_id, uploadBody(filePath, task_id), callback);
    }

    /**
     * The same multipart body as uploadImage(), for a recording, sent to /api/voice.
     */
    public void uploadVoice(String filePath, String task_id) {
        Callback<VoiceResponse> callback = new Callback<VoiceResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new VoiceResponseEvent(retrofitError));
            }

            @Override
            public void success(VoiceResponse voiceResponse, Response response) {
                mBus.post(new VoiceResponseEvent(voiceResponse, response));
            }
        };
        // Same two-way passing of token and task_id as uploadImage; only the endpoint method and
        // the event class differ.
        mApi.uploadVoices(mSession.getUserUuid(), task_id, uploadBody(filePath, task_id), callback);
    }

    /**
     * The multipart body of an upload: the file, the optional task id and the token.
     */
    private MultipartTypedOutput uploadBody(String filePath, String task_id) {
        // Parts are added in HashMap iteration order, not in the order they are put here, so
        // nothing may depend on their position in the body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("file", new File(filePath));
        // TextUtils.isEmpty is true for both null and "", so either value drops the task_id part
        // entirely.
        if (!TextUtils.isEmpty(task_id)) map.put("task_id", task_id);
        map.put("token", mSession.getUserUuid());

        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof File) {
                multipartTypedOutput.addPart(entry.getKey(), new TypedFile("*/*", (File) entry.getValue()));
            } else {
                // Every other value goes out as a plain text part through toString().
                multipartTypedOutput.addPart(entry.getKey(), new TypedString(entry.getValue().toString()));
            }
        }

        return multipartTypedOutput;
    }

    public void register(String username) {
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError error) {
                mBus.post(new RegisterFirstResponseEvent(error));
            }

            @Override
            public void success(BaseResponse t, Response response) {
                mBus.post(new RegisterFirstResponseEvent(t, response));
            }
        };

        // Only the username is sent and no token is needed; the reply posts
        // RegisterFirstResponseEvent.
        mApi.register(username, callback);

    }

    public void profile() {
        // With no stored token, nothing is sent and no ProfileResponseEvent is ever posted, so a
        // screen waiting on that event receives nothing.
        if (mSession.hasUserUuid()) {
            Callback<ProfileResponse> callback = new Callback<ProfileResponse>() {

                @Override
                public void failure(RetrofitError error) {
                    mBus.post(new ProfileResponseEvent(error));
                }

                @Override
                public void success(ProfileResponse t, Response response) {
                    mBus.post(new ProfileResponseEvent(t, response));
                }
            };

            mApi.profile(mSession.getUserUuid(), callback);
        }

    }

    public void contactList(String page, String page_size) {
        if (mSession.hasUserUuid()) {
            Callback<ContactResponse> callback = new Callback<ContactResponse>() {

                @Override
                public void failure(RetrofitError error) {
                    mBus.post(new ContactListResponseEvent(error));
                }

                @Override
                public void success(ContactResponse t, Response response) {
                    mBus.post(new ContactListResponseEvent(t, response));
                }
            };
            String token = mSession.getUserUuid();
            // A null page selects the unpaged overload and page_size is ignored; any other page
            // sends both values, for example contactList("2", "20") sends page "2" and page_size
            // "20".
            if (page == null)
                mApi.contactList(token, callback);
            else
                mApi.contactList(token, page, page_size, callback);
        }

    }

    public void taskList(String page, String page_size) {
        Callback<TaskListResponse> callback = new Callback<TaskListResponse>() {

            @Override
            public void failure(RetrofitError error) {
                mBus.post(new TaskListResponseEvent(error));
            }

            @Override
            public void success(TaskListResponse t, Response response) {
                mBus.post(new TaskListResponseEvent(t, response));
            }
        };
        // Unlike profile() and contactList(), no hasUserUuid() check is made, so the request goes
        // out whatever the session holds.
        String token = mSession.getUserUuid();

        mApi.taskList(token, page, page_size, callback);

    }

    /**
     * The request goes out without a token check, and the reply arrives as TaskInfoResponseEvent.
     */
    public void taskInfo(String taskId) {
        Callback<TaskInfoResponse> callback = new Callback<TaskInfoResponse>() {

            @Override
            public void failure(RetrofitError error) {
                mBus.post(new TaskInfoResponseEvent(error));
            }

            @Override
            public void success(TaskInfoResponse t, Response response) {
                mBus.post(new TaskInfoResponseEvent(t, response));
            }
        };
        String token = mSession.getUserUuid();

        mApi.taskInfo(taskId, token, callback);

    }

    public void addTask(AddTask addTask) {
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new AddTaskResponseEvent(retrofitError));
            }

            @Override
            public void success(BaseResponse baseResponse, Response response) {
                mBus.post(new AddTaskResponseEvent(baseResponse, response));
            }
        };
        // Gson serializes the whole AddTask object and, by default, leaves out null fields; no
        // token is added here, so the JSON body carries everything the server receives.
        Gson gson = new Gson();
        String json = gson.toJson(addTask);
        Log.e("Flexible", "json:" + json);

        // getBytes() uses the platform default charset, which is UTF-8 on Android, and the bytes
        // are sent as-is with an application/json type.
        byte[] contentBytes = json.getBytes();
        TypedByteArray typedbytearray = new TypedByteArray("application/json", contentBytes);

        mApi.addTask(typedbytearray, callback);
    }

    /**
     * Builds the same JSON body as addTask() but hands the reply to the caller's callback, so no
     * AddTaskResponseEvent is posted for this path.
     */
    public void syncAddTask(AddTask addTask, Callback callback) {
        Gson gson = new Gson();
        String json = gson.toJson(addTask);
        Log.e("Flexible", "json:" + json);

        byte[] contentBytes = json.getBytes();
        TypedByteArray typedbytearray = new TypedByteArray("application/json", contentBytes);

        mApi.addTask(typedbytearray, callback);
    }

    /**
     * The map is sent exactly as given, so the caller supplies the token and every other field.
     */
    public void location(Map<String, Object> map) {
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new LocationResponseEvent(retrofitError));
                // The error is logged only after the event has been posted, so logging does not
                // delay subscribers.
                Log.e("SyncService", "error:" + retrofitError.getMessage());
            }

            @Override
            public void success(BaseResponse baseResponse, Response response) {
                mBus.post(new LocationResponseEvent(baseResponse, response));
            }
        };

        mApi.location(map, callback);
    }

    public void deleteTask(String taskID) {

        Callback<DeleteTaskResponse> callback = new Callback<DeleteTaskResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new DeleteResponseEvent(retrofitError));
            }

            @Override
            public void success(DeleteTaskResponse baseResponse, Response response) {
                mBus.post(new DeleteResponseEvent(baseResponse, response));
            }
        };

        // The task id goes first and the token second; the result posts DeleteResponseEvent.
        mApi.deleteTask(taskID, mSession.getUserUuid(), callback);
    }

    public void cancelTask(String taskID) {

        Callback<CancelTaskResponse> callback = new Callback<CancelTaskResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new CancelResponseEvent(retrofitError));
            }

            @Override
            public void success(CancelTaskResponse baseResponse, Response response) {
                mBus.post(new CancelResponseEvent(baseResponse, response));
            }
        };

        // Every cancel sends the constant "1" as its third argument; callers cannot choose another
        // value.
        mApi.cancelTask(taskID, mSession.getUserUuid(), "1", callback);
    }

    public void sendToContact(Map<String, Object> map) {

        // The reply is parsed as CancelTaskResponse, so SendFriendResponseEvent carries the same
        // body type as a cancel.
        Callback<CancelTaskResponse> callback = new Callback<CancelTaskResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new SendFriendResponseEvent(retrofitError));
            }

            @Override
            public void success(CancelTaskResponse baseResponse, Response response) {
                mBus.post(new SendFriendResponseEvent(baseResponse, response));
            }
        };

        // The map is sent unchanged and no token is added, so the caller has to put one in if the
        // request needs it.
        mApi.sendToContact(map, callback);
    }

    public void callThePolice(Map<String, Object> map) {

        // Uses the same CancelTaskResponse reply type as sendToContact; only the endpoint and the
        // event class differ.
        Callback<CancelTaskResponse> callback = new Callback<CancelTaskResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new CallPoliceResponseEvent(retrofitError));
            }

            @Override
            public void success(CancelTaskResponse baseResponse, Response response) {
                mBus.post(new CallPoliceResponseEvent(baseResponse, response));
            }
        };

        // As with sendToContact, nothing is added to the caller's map before it is sent.
        mApi.callThePolice(map, callback);
    }

    public void setPassword(String oldPassword, String password) {
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError error) {
                mBus.post(new ChangePassResponseEvent(error));
            }

            @Override
            public void success(BaseResponse t, Response response) {
                mBus.post(new ChangePassResponseEvent(t, response));
            }
        };
        // The old and new passwords travel with the current token; the result posts
        // ChangePassResponseEvent.
        mApi.setPassword(mSession.getUserUuid(), oldPassword, password, callback);
    }

    public void findPassword(String username) {
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError error) {
                mBus.post(new ForgetPassResponseEvent(error));
            }

            @Override
            public void success(BaseResponse t, Response response) {
                mBus.post(new ForgetPassResponseEvent(t, response));
            }
        };
        // Only the username is sent, so this works without a stored token.
        mApi.findPassword(username, callback);
    }

    public void gesture(String gesture_password) {
        // The reply is parsed as ProfileResponse, so GestureResponseEvent listeners get a
        // profile-typed body.
        Callback<ProfileResponse> callback = new Callback<ProfileResponse>() {

            @Override
            public void failure(RetrofitError error) {
                mBus.post(new GestureResponseEvent(error));
            }

            @Override
            public void success(ProfileResponse t, Response response) {
                mBus.post(new GestureResponseEvent(t, response));
            }
        };

        // Sends the current token with the gesture string.
        mApi.gesture(mSession.getUserUuid(), gesture_password, callback);
    }

    public void cypher(String cypher, boolean can_query) {
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError error) {
                mBus.post(new CypherResponseEvent(error));
            }

            @Override
            public void success(BaseResponse t, Response response) {
                CypherResponseEvent event = new CypherResponseEvent(t, response);
                // Once accepted, the session holds the cypher, so my important matters asks for it.
                if (event.isSuccess()) {
                    mSession.setCypher(cypher);
                }
                // The session is updated before the event is posted, so subscribers that read the
                // session in their handler already see the new cypher.
                mBus.post(event);
            }
        };
        // The flag goes out as text, for example can_query = true is sent as "yes".
        String canQueryText = can_query ? "yes" : "no";

        mApi.cypher(mSession.getUserUuid(), cypher, canQueryText, callback);
    }


    public void addContact(String realname, String phone, String mobile,
                           String email, boolean is_default, Callback<BaseResponse> callback) {

        // Null or empty phone, mobile and email values are left out of the map rather than sent
        // blank, while realname is always put.
        HashMap<String, Object> map = new HashMap<>();
        map.put("realname", realname);

        if (!TextUtils.isEmpty(phone)) map.put("phone", phone);
        if (!TextUtils.isEmpty(mobile)) map.put("mobile", mobile);
        if (!TextUtils.isEmpty(email)) map.put("email", email);
        map.put("token", mSession.getUserUuid());
        // The boolean is sent as the text "yes" or "no".
        map.put("is_default", is_default ? "yes" : "no");

        // The caller's callback receives the result, and nothing is posted to the bus.
        mApi.contact(map, callback);
    }

    public void setDefaultContact(String uuid) {
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError error) {
                mBus.post(new DefaultContactResponseEvent(error));
            }

            @Override
            public void success(BaseResponse t, Response response) {
                mBus.post(new DefaultContactResponseEvent(t, response));
            }
        };

        // Sends the token and the contact uuid; the result posts DefaultContactResponseEvent.
        mApi.setDefaultContact(mSession.getUserUuid(), uuid, callback);
    }

    public void updateContact(String id, Map map) {

        // Writes into the caller's own map, so that map gains a token entry, or has an existing
        // one replaced, before the request is sent.
        map.put("token", mSession.getUserUuid());

        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError error) {
                mBus.post(new UpdateContactResponseEvent(error));
            }

            @Override
            public void success(BaseResponse t, Response response) {
                mBus.post(new UpdateContactResponseEvent(t, response));
            }
        };

        // The id travels separately from the map of fields.
        mApi.updateContact(id, map, callback);
    }

    public void uploadFile(String taskid, String file, List<String> voices, List<String> images) {
        // The file is always declared application/zip, whatever its actual content.
        String mimeType = "application/zip";
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new UploadFielResponseEvent(retrofitError));
            }

            @Override
            public void success(BaseResponse baseResponse, Response response) {
                mBus.post(new UploadFielResponseEvent(baseResponse, response));
            }
        };

        // The voices and images lists go along with the file part; the path is wrapped in a File
        // without any existence check here.
        mApi.uploadFile(mSession.getUserUuid(), taskid, new TypedFile(mimeType, new File(file)),
                voices, images, callback);
    }

    public void logout(){
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new LogoutResponseEvent(retrofitError));
            }

            @Override
            public void success(BaseResponse baseResponse, Response response) {
                mBus.post(new LogoutResponseEvent(baseResponse, response));
            }
        };

        // Only the server call is made; the session is left untouched whatever the result.
        mApi.logout(mSession.getUserUuid(), callback);
    }

    public void canQuery(boolean canQuery){
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new CanQueryResponseEvent(retrofitError));
            }

            @Override
            public void success(BaseResponse baseResponse, Response response) {
                CanQueryResponseEvent event = new CanQueryResponseEvent(baseResponse, response);
                // Once accepted, the session holds the state that was asked for.
                if (event.isSuccess()) {
                    mSession.setCanQuery(canQuery);
                }
                // The session is updated before the event is posted, so handlers that read it see
                // the new value.
                mBus.post(event);
            }
        };

        // Sent as text, for example canQuery = false becomes "no".
        mApi.canQuery(mSession.getUserUuid(),canQuery?"yes":"no",callback);
    }

    public void taskList(){
        Callback<TaskListResponse> callback = new Callback<TaskListResponse>() {

            @Override
            public void failure(RetrofitError retrofitError) {
                mBus.post(new TaskListResponseEvent(retrofitError));
            }

            @Override
            public void success(TaskListResponse baseResponse, Response response) {
                mBus.post(new TaskListResponseEvent(baseResponse, response));
            }
        };

        // Sends only the token, with no page values; the reply posts the same
        // TaskListResponseEvent as the paged overload, so listeners cannot tell which call
        // produced an event.
        Map<String,String> map = new HashMap<>();
        map.put("token",mSession.getUserUuid());

        mApi.taskList(map,callback);
    }
}
