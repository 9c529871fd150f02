package app.billing;

import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.BaseData;
import com.almefen.spliter.ai.data.ChannelData;
import com.almefen.spliter.ai.data.QueryData;

import java.util.List;

import s8.c0_2;
import s8.f0_2;
import s8.u;

import x9.a0_2;

import z9.q_2;
import z9.y_2;

public interface NetworkApi {
    @z9.k_2({"Content-Type: application/json"})
    @z9.o_2("")
    Object queryTask(@y_2 String url, y7.d_2<? super BaseData<QueryData>> continuation);

    /**
     * z9.f_2 carries no address here, so url supplies all of it.
     */
    @z9.f_2
    Object downloadFile(@y_2 String url, y7.d_2<? super f0_2> continuation);

    /**
     * fetchInfo takes no url argument. Its address is fixed in the annotation.
     */
    @z9.f_2("https://mock.apifox.com/m1/PROJECT_ID-0-default/getInfo")
    @z9.k_2({"Content-Type: application/json"})
    Object fetchInfo(y7.d_2<? super BaseData<QueryData>> continuation);

    @z9.l_2
    @z9.o_2("")
    Object uploadFiles(@y_2 String url, @q_2 List<u.b_2> parts, y7.d_2<? super a0_2<Object>> continuation);

    @z9.k_2({"Content-Type: application/json"})
    @z9.o_2("")
    Object queryStatus(@y_2 String url, y7.d_2<? super BaseData<QueryData>> continuation);

    @z9.k_2({"Content-Type: application/json"})
    @z9.o_2("https://api.stem-splitter.example/stem-separator/stems")
    Object requestStems(@z9.a_2 c0_2 body, y7.d_2<? super BaseData<List<BarsData>>> continuation);

    @z9.k_2({"Content-Type: application/json"})
    @z9.o_2("")
    Object requestString(@y_2 String url, y7.d_2<? super BaseData<String>> continuation);

    @z9.k_2({"Content-Type: application/json"})
    @z9.o_2("https://api.stem-splitter.example/stem-separator/upload/channel")
    Object uploadChannel(@z9.a_2 c0_2 body, y7.d_2<? super BaseData<ChannelData>> continuation);
}
