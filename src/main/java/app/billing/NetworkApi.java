/*
 * Declares the Retrofit calls behind the stem-splitting network code. Each method is a suspend
 * call that takes a trailing Continuation and yields its parsed body. Methods marked POST("") take
 * the whole address from the @Url argument: queryTask, queryStatus and requestString post with a
 * JSON content type and parse a BaseData envelope. downloadFile returns the raw ResponseBody for
 * streaming, uploadFiles sends multipart parts and returns the full Response, and fetchInfo,
 * requestStems and uploadChannel use fixed addresses, the last two posting a caller-built
 * RequestBody.
 */
package app.billing;

import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.BaseData;
import com.almefen.spliter.ai.data.ChannelData;
import com.almefen.spliter.ai.data.QueryData;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Response;

import retrofit2.http.Part;
import retrofit2.http.Url;

public interface NetworkApi {
    @retrofit2.http.Headers({"Content-Type: application/json"})
    @retrofit2.http.POST("")
    Object queryTask(@Url String url, kotlin.coroutines.Continuation<? super BaseData<QueryData>> continuation);

    @retrofit2.http.GET
    Object downloadFile(@Url String url, kotlin.coroutines.Continuation<? super ResponseBody> continuation);

    @retrofit2.http.GET("https://mock.apifox.com/m1/PROJECT_ID-0-default/getInfo")
    @retrofit2.http.Headers({"Content-Type: application/json"})
    Object fetchInfo(kotlin.coroutines.Continuation<? super BaseData<QueryData>> continuation);

    /**
     * Each MultipartBody.Part in the list is sent as one multipart section. The result keeps
     * status and headers because it is wrapped in Response.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("")
    Object uploadFiles(@Url String url, @Part List<MultipartBody.Part> parts, kotlin.coroutines.Continuation<? super Response<Object>> continuation);

    @retrofit2.http.Headers({"Content-Type: application/json"})
    @retrofit2.http.POST("")
    Object queryStatus(@Url String url, kotlin.coroutines.Continuation<? super BaseData<QueryData>> continuation);

    @retrofit2.http.Headers({"Content-Type: application/json"})
    @retrofit2.http.POST("https://api.stem-splitter.example/stem-separator/stems")
    Object requestStems(@retrofit2.http.Body RequestBody body, kotlin.coroutines.Continuation<? super BaseData<List<BarsData>>> continuation);

    @retrofit2.http.Headers({"Content-Type: application/json"})
    @retrofit2.http.POST("")
    Object requestString(@Url String url, kotlin.coroutines.Continuation<? super BaseData<String>> continuation);

    @retrofit2.http.Headers({"Content-Type: application/json"})
    @retrofit2.http.POST("https://api.stem-splitter.example/stem-separator/upload/channel")
    Object uploadChannel(@retrofit2.http.Body RequestBody body, kotlin.coroutines.Continuation<? super BaseData<ChannelData>> continuation);
}
