/*
 * Builds the app's repositories, Retrofit services and view model factories by hand from the
 * Application passed to init. init must run first, since most providers read string resources,
 * files or preferences through app. dorrolinRepo, f1AccountRepo and gson are lazy, so each is
 * created once and shared by every factory that takes it. The event, dotd and remote config
 * repositories, the services and the schedulers are built anew on each call. Each Retrofit service
 * takes its base URL from a string resource and its client from HttpClientProvider, and configure
 * is called before createClient.
 */
package com.pelmeren.event.data

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.webkit.CookieManager
import androidx.work.WorkManager
import article.ArticleViewModelFactory
import dorrolin.articles.ArticlesViewModelFactory
import com.pelmeren.event.R
import com.pelmeren.event.data.account.F1AccountMapper
import com.pelmeren.event.data.account.F1AccountRepo
import com.pelmeren.event.data.account.F1AccountService
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.DorrolinService
import com.pelmeren.event.data.dorrolin.mappers.AgreementMapper
import com.pelmeren.event.data.dorrolin.mappers.WaiverMapper
import com.google.gson.Gson
import com.sourcepoint.cmplibrary.creation.SpConfig
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.pelmeren.remoteconfig.data.RemoteConfigRepository
import com.pelmeren.remoteconfig.data.api.F1RemoteConfigService
import event.home.EventHomeViewModelFactory
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import main.MainActivityViewModelFactory
import network.HttpClientProvider
import app.galsatix.EventViewModelFactory
import app.dorrolin.privacy.DorrolinViewModelFactory
import dorrolin.qrcode.QrCodeViewModelFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.event.mapper.EventItemMapper
import settings.SettingsViewModelFactory
import common.CoroutineDispatchers
import util.InstallationId
import dorrolin.waiver.DorrolinOnboardingPartyViewModelFactory
import dorrolin.waiver.WaiverItemsMapper
import dorrolin.waiver.WaiverViewModelFactory
import dorrolin.WebViewModelFactory
import java.io.File

object Injection {
    /**
     * Set by init. Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var app: Application
    fun init(app : Application) {
        Injection.app = app
    }

    // SourcePoint account, property and campaigns
    fun provideSourcePointConfig(): SpConfig = config {
        accountId = 0
        propertyName = "example.android"
        addCampaign(CampaignType.CCPA)
        addCampaign(CampaignType.GDPR)
    }

    /**
     * Builds a new Retrofit service and repository on each call, so the EventHome and GalsaTix
     * factories never share an EventRepository.
     */
    private fun provideEventRepo() : EventRepository {
        // configure comes before createClient here and in each other builder in this object, so
        // every client is created after configuration.
        HttpClientProvider.configure()
        val service = Retrofit.Builder()
            .baseUrl(app.getString(R.string.schedule_base_url))
            .client(HttpClientProvider.createClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(EventService::class.java)

        return EventRepository(service)
    }

    /**
     * Makes a new repo on each call. The factories use the lazy f1AccountRepo, so in normal use
     * only one exists. It takes the shared preferences, the shared gson, an installation id read
     * from filesDir and three string resources.
     */
    internal fun provideF1AccountRepo() : F1AccountRepo {
        return F1AccountRepo(
            providePrefsManager(),
            gson,
            provideF1AccountService(),
            provideF1AccountMapper(),
            InstallationId.fromFilesDir(app.filesDir),
            app.getString(R.string.content_api_key),
            app.getString(R.string.content_cd_system_id),
            app.getString(R.string.f1_account_distribution_channel))
    }

    /**
     * The Gson converter and RxJava2 adapter let the service's methods return Rx types with parsed
     * bodies.
     */
    private fun provideF1AccountService() : F1AccountService {
        HttpClientProvider.configure()
        return Retrofit.Builder()
            .baseUrl(app.getString(R.string.dorrolin_token_base_url))
            .client(HttpClientProvider.createClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(F1AccountService::class.java)
    }

    /**
     * AgreementMapper is an object, so each call returns the same instance.
     */
    private fun provideAgreementMapper() : AgreementMapper {
        return AgreementMapper
    }

    /**
     * Schedulers for background work and main-thread delivery. Both are passed to most of the
     * factories below.
     */
    private fun provideIoScheduler() : Scheduler {
        return Schedulers.io()
    }

    private fun provideMainScheduler() : Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * Reads the selected grand prix from Prefs on every call, so the factory is tied to the grand
     * prix selected at that moment.
     */
    fun provideArticleViewModelProvider() : ArticleViewModelFactory {
        val model = GrandPrixModel.getGrandPrixModel(app, Prefs.getSelectedGP(app))
        return ArticleViewModelFactory(
                dorrolinRepo,
                model.raceInfo.fomId,
                provideIoScheduler(),
                provideMainScheduler()
        )
    }

    fun provideArticlesViewModelProvider() : ArticlesViewModelFactory {
        // The circuit locale is looked up in Prefs with this model's assetSuffix.
        val model = GrandPrixModel.getGrandPrixModel(app, Prefs.getSelectedGP(app))

        return ArticlesViewModelFactory(model,
            dorrolinRepo,
            Prefs.getCircuitLocale(app, model.assetSuffix),
            app.getString(R.string.dorrolin_tag),
            GrandPrixModel.getGrandPrixModel(app, Prefs.getSelectedGP(app)).raceInfo.fomId,
            provideIoScheduler(),
            provideMainScheduler())
    }

    /**
     * Public and not cached, so each caller gets its own DotdRepo and service.
     */
    fun provideDotdRepo() : DotdRepo {
        HttpClientProvider.configure()
        val service = Retrofit.Builder()
                .baseUrl(app.getString(R.string.dotd_base_url))
                .client(HttpClientProvider.createClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DotdService::class.java)
        // DotdRepo gets the same installation id source as the account repo.
        return DotdRepo(service, InstallationId.fromFilesDir(app.filesDir))
    }

    /**
     * Lazy, so the account repo is created once on first use and shared by dorrolinRepo and every
     * view model factory that needs it.
     */
    val f1AccountRepo : F1AccountRepo by lazy { provideF1AccountRepo() }

    private fun provideF1AccountMapper() : F1AccountMapper {
        return F1AccountMapper
    }

    /**
     * This factory takes both the coroutine dispatchers and the Rx schedulers, along with the
     * fomId of the grand prix selected at call time.
     */
    fun provideEventHomeViewModelProvider() : EventHomeViewModelFactory {
        return EventHomeViewModelFactory(
            dorrolinRepo,
            provideEventRepo(),
            EventItemMapper(),
            provideWorkManager(),
            CoroutineDispatchers(),
            provideIoScheduler(),
            provideMainScheduler(),
            GrandPrixModel.getGrandPrixModel(app, Prefs.getSelectedGP(app)).raceInfo.fomId)
    }

    /**
     * Lazy, so the one DorrolinRepo is built on first use. It holds the same f1AccountRepo that
     * the factories receive.
     */
    val dorrolinRepo: DorrolinRepo by lazy { provideDorrolinRepo() }

    /**
     * Each call builds a new repo. The factories go through dorrolinRepo instead of calling this.
     */
    internal fun provideDorrolinRepo() : DorrolinRepo {
        return DorrolinRepo(
            provideDorrolinService(),
            f1AccountRepo,
            provideAgreementMapper(),
            provideWaiverMapper()
        )
    }

    fun provideDorrolinOnboardingPartyViewModelProvider() : DorrolinOnboardingPartyViewModelFactory {
        return DorrolinOnboardingPartyViewModelFactory(
            dorrolinRepo,
            f1AccountRepo,
            provideIoScheduler(),
            provideMainScheduler())
    }

    fun provideMainActivityViewModelProvider() : MainActivityViewModelFactory {
        return MainActivityViewModelFactory(
            f1AccountRepo,
            provideIoScheduler(),
            provideMainScheduler())
    }

    /**
     * Uses its own base URL resource, separate from the token service used by the account repo.
     */
    private fun provideDorrolinService() : DorrolinService {
        HttpClientProvider.configure()
        return Retrofit.Builder()
            .baseUrl(app.getString(R.string.dorrolin_base_url))
            .client(HttpClientProvider.createClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DorrolinService::class.java)
    }

    /**
     * Unlike the EventHome factory, this one gets coroutine dispatchers but no Rx schedulers or
     * dorrolinRepo.
     */
    fun provideGalsaTixViewModelProvider() : EventViewModelFactory {
        return EventViewModelFactory(
            provideEventRepo(),
            EventItemMapper(),
            provideWorkManager(),
            CoroutineDispatchers())
    }

    fun providePrivacyViewModelProvider(): DorrolinViewModelFactory {
        return DorrolinViewModelFactory(
            dorrolinRepo,
            provideIoScheduler(),
            provideMainScheduler(),
            provideAgreementMapper(),
            GrandPrixModel.getGrandPrixModel(app, Prefs.getSelectedGP(app)).raceInfo.fomId
        )
    }

    /**
     * Note the argument order: fomId sits between the io and main schedulers.
     */
    fun provideQRCodeViewModelProvider() : QrCodeViewModelFactory {
        return QrCodeViewModelFactory(
                dorrolinRepo,
                provideIoScheduler(),
                GrandPrixModel.getGrandPrixModel(app, Prefs.getSelectedGP(app)).raceInfo.fomId,
                provideMainScheduler()
        )
    }

    fun provideSettingsFragmentViewModelProvider() : SettingsViewModelFactory {
        return SettingsViewModelFactory(
            f1AccountRepo,
            provideIoScheduler(),
            provideMainScheduler())
    }

    /**
     * A new WaiverItemsMapper is created for each factory.
     */
    fun provideWaiverViewModelProvider() : WaiverViewModelFactory {
        return WaiverViewModelFactory(
            dorrolinRepo,
            f1AccountRepo,
            WaiverItemsMapper(),
            provideIoScheduler(),
            provideMainScheduler()
        )
    }

    /**
     * CookieManager.getInstance returns WebView's process-wide cookie store.
     */
    fun provideWebviewViewModelProvider() : WebViewModelFactory {
        return WebViewModelFactory(
            CookieManager.getInstance(),
            f1AccountRepo,
            gson,
            provideIoScheduler(),
            provideMainScheduler())
    }

    /**
     * The remote config (the season's grand prix list); the last config fetched is kept in a file.
     */
    fun provideRemoteConfigRepository() : RemoteConfigRepository {
        // No converter or call adapter factory is added, so F1RemoteConfigService can only use
        // Retrofit's built-in types, such as Call and ResponseBody.
        HttpClientProvider.configure()
        val service = Retrofit.Builder()
            .baseUrl(app.getString(R.string.remote_config_base_url))
            .client(HttpClientProvider.createClient())
            .build()
            .create(F1RemoteConfigService::class.java)
        // The cache file lives in the app's private files directory. Each call points at the same
        // remote_config.json.
        return RemoteConfigRepository(service, app.getString(R.string.remote_config_api_key),
            File(app.filesDir, "remote_config.json"))
    }

    private fun provideWaiverMapper() : WaiverMapper {
        return WaiverMapper
    }

    /**
     * One preferences file name for all DorrolinPrefs instances, so every repo built here sees the
     * same stored values.
     */
    private fun providePrefsManager() : DorrolinPrefs {
        // MODE_PRIVATE limits the preferences file to this app.
        return DorrolinPrefs(app.getSharedPreferences(DorrolinPrefs.DORROLIN_PREFS, MODE_PRIVATE))
    }

    /**
     * WorkManager.getInstance returns the process-wide instance for this application.
     */
    private fun provideWorkManager() : WorkManager {
        return WorkManager.getInstance(app)
    }

    /**
     * Lazy, so the F1AccountRepo and WebViewModelFactory receive the same Gson instance.
     */
    val gson by lazy { Gson() }
}
