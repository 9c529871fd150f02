package di

import app.billing.BillingFlow
import app.billing.FileUtils
import app.billing.NetworkApi
import app.billing.StemRepository
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network client and the repositories built on it. Every NetworkApi call carries an absolute
 * URL, so the base URL only satisfies Retrofit.
 */
object RepositoryModules {
    /** Java system property; when it names a server (e.g. http://127.0.0.1:8090), every request goes there, path kept. */
    const val API_URL_PROPERTY = "spliter.api.url"

    @JvmField
    val module = module {
        single {
            OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain ->
                    val request = chain.request()
                    val base = System.getProperty(API_URL_PROPERTY)?.let { HttpUrl.parse(it) }
                    if (base == null) {
                        chain.proceed(request)
                    } else {
                        val url = request.url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build()
                        chain.proceed(request.newBuilder().url(url).build())
                    }
                })
                .build()
        }
        single {
            Retrofit.Builder()
                .baseUrl("https://api.tuanziai.com/")
                .client(get<OkHttpClient>())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        single<NetworkApi> { get<Retrofit>().create(NetworkApi::class.java) }
        // One per view model: BaseRepository.viewModel (where errors are posted) is set by each view model.
        factory { StemRepository(get()) }
        single { FileUtils() }
        single { BillingFlow(androidContext(), get()) }
    }
}
