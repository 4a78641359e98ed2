/*
 * Declares the backend's REST calls for Retrofit 1, which builds the implementation from these
 * annotations. Every method returns void and takes a Callback last, so each call runs
 * asynchronously and delivers its parsed response type to that callback. Most calls pass a token
 * explicitly as a query parameter, a form field or a multipart part; a few take a whole map of
 * fields or query values built by the caller.
 */
package com.welvizo.network;

import com.welvizo.network.response.BaseResponse;
import com.welvizo.network.response.CancelTaskResponse;
import com.welvizo.network.response.ContactResponse;
import com.welvizo.network.response.DeleteTaskResponse;
import com.welvizo.network.response.ImageResponse;
import com.welvizo.network.response.ProfileResponse;
import com.welvizo.network.response.TaskInfoResponse;
import com.welvizo.network.response.TaskListResponse;
import com.welvizo.network.response.VoiceResponse;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedInput;

public interface FlexibleHttpApi {
    /**
     * This call and register carry only a username and no token, unlike the calls below.
     */
    @GET("/api/password") void findPassword(@Query("username") String username,
                                            Callback<BaseResponse> callback);

    @GET("/api/register") void register(@Query("username")String username,
                         Callback<BaseResponse> callback);

    /**
     * The task id is substituted into the path; deleteTask and cancelTask below use the same path
     * with DELETE.
     */
    @GET("/api/task/{task_id}")
    void taskInfo(@Path("task_id")String taskId,@Query("token")String token,
                             Callback<TaskInfoResponse> callback);

    @DELETE("/api/task/{task_id}")
    void deleteTask(@Path("task_id")String taskId,@Query("token")String token,
                             Callback<DeleteTaskResponse> callback);

    /**
     * Two overloads share this path. This one sends every entry of the caller's map as a query
     * parameter, so the caller must supply the token and paging keys. The next one fixes them to
     * token, page and page_size, with the paging numbers sent as strings.
     */
    @GET("/api/task")
    void taskList(@QueryMap Map<String,String> options,
                             Callback<TaskListResponse> callback);

    @GET("/api/task")
    void taskList(@Query("token")String token,@Query("page")String page,
                                   @Query("page_size")String pageSize, Callback<TaskListResponse> callback);

    /**
     * The annotated fields form the urlencoded body, and the reply is parsed as ProfileResponse
     * rather than BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/gesture")
    void gesture(@Field("token")String token,
                            @Field("gesture_password")String gesturePassword, Callback<ProfileResponse> callback);

    @FormUrlEncoded
    @POST("/api/contact")
    void contact(@FieldMap Map<String,Object> options,
                            Callback<BaseResponse> callback);

    /**
     * A PUT with the id in the path and an untyped Map of form fields, whereas contact posts a
     * Map<String,Object> to the collection path to create a new contact.
     */
    @FormUrlEncoded
    @PUT("/api/contact/{id}")
    void updateContact(@Path("id")String id,@FieldMap Map options,
                              Callback<BaseResponse> callback);

    /**
     * Paged and unpaged overloads of the same GET; the second sends only the token.
     */
    @GET("/api/contact")
    void contactList(@Query("token")String token,
                                     @Query("page")String page,@Query("page_size")String pageSize,
                                     Callback<ContactResponse> callback);

    @GET("/api/contact")
    void contactList(@Query("token")String token,
                                     Callback<ContactResponse> callback);


    @FormUrlEncoded
    @POST("/api/location")
    void location(@FieldMap Map<String,Object> options,
                                 Callback<BaseResponse> callback);

    @FormUrlEncoded
    @POST("/api/cypher")
    void cypher(@Field("token")String token, @Field("cypher")String cypherPassword,
                @Field("can_query")String isQuery, Callback<BaseResponse> callback);

    /**
     * Uploads come in single-file forms, with and without task_id, and in multi-file forms that
     * send a MultipartTypedOutput under the part name files. Images go to /api/image and voices to
     * /api/voice.
     */
    @Multipart
    @POST("/api/image")
    void uploadImage(@Part("token")String token,@Part("task_id")String taskId,
                               @Part("file")TypedFile file, Callback<ImageResponse> callback);

    @Multipart
    @POST("/api/image")
    void uploadImage(@Part("token")String token,
                     @Part("file")TypedFile file, Callback<ImageResponse> callback);

    @Multipart
    @POST("/api/image")
    void uploadImages(@Part("token")String token,@Part("task_id")String taskId,
                     @Part("files")MultipartTypedOutput files, Callback<ImageResponse> callback);

    @Multipart
    @POST("/api/voice")
    void uploadVoice(@Part("token")String token,@Part("task_id")String taskId,
                               @Part("file")TypedFile file, Callback<VoiceResponse> callback);

    @Multipart
    @POST("/api/voice")
    void uploadVoice(@Part("token")String token,
                     @Part("file")TypedFile file, Callback<VoiceResponse> callback);

    @Multipart
    @POST("/api/voice")
    void uploadVoices(@Part("token")String token,@Part("task_id")String taskId,
                      @Part("files")MultipartTypedOutput files, Callback<VoiceResponse> callback);

    /**
     * Sends one file together with string lists under the part names voices[] and images[], which
     * are the names the server receives.
     */
    @Multipart
    @POST("/api/upload-file")
    void uploadFile(@Part("token")String token,@Part("task_id")String taskId,
                    @Part("file")TypedFile file,@Part("voices[]")List<String> voices,
                    @Part("images[]")List<String> images, Callback<BaseResponse> callback);


    // send-to-contact

    @FormUrlEncoded
    @POST("/api/send-to-contact")
    void sendToContact(@FieldMap Map<String,Object> options,
                                 Callback<CancelTaskResponse> callback);

    // call-the-police

    @FormUrlEncoded
    @POST("/api/call-the-police")
    void callThePolice(@FieldMap Map<String,Object> options,
                         Callback<CancelTaskResponse> callback);

    /**
     * Not form-encoded: the caller builds the whole request body as a TypedInput, so its content
     * type and format are set there. It posts to /api/task2, not /api/task.
     */
    @POST("/api/task2")
    void addTask(@Body TypedInput body,
                 Callback<BaseResponse> callback);

    /**
     * Uses the same DELETE path as deleteTask but adds a cancel query parameter and parses the
     * reply as CancelTaskResponse instead of DeleteTaskResponse.
     */
    @DELETE("/api/task/{task_id}")
    void cancelTask(@Path("task_id")String taskId,
                    @Query("token")String token,@Query("cancel")String isCancel,
                    Callback<CancelTaskResponse> callback);

    @FormUrlEncoded
    @POST("/api/profile")
    void updateProfile(@FieldMap Map<String,Object> options,
                       Callback<BaseResponse> callback);

    @GET("/api/profile")
    void profile(@Query("token")String token,
                       Callback<ProfileResponse> callback);

    @FormUrlEncoded
    @POST("/api/set-password")
    void setPassword(@Field("token") String token, @Field("old_password") String oldPassword,
                     @Field("password") String password, Callback<BaseResponse> callback);

    /**
     * Mixes two styles: the token goes in the URL query while can_query goes in the form body.
     */
    @FormUrlEncoded
    @POST("/api/can-query")
    void canQuery(@Query("token") String token, @Field("can_query") String can_query,
                     Callback<BaseResponse> callback);

    @FormUrlEncoded
    @POST("/api/set-default-contact")
    void setDefaultContact(@Field("token") String token, @Field("uuid") String id,
                     Callback<BaseResponse> callback);

    /**
     * Logout is a plain GET with the token in the query string.
     */
    @GET("/api/logout")
    void logout(@Query("token") String token, Callback<BaseResponse> callback);
}
