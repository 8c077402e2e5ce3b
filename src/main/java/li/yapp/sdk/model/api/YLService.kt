/*
 * Declares the content server's HTTP endpoints as Retrofit suspend functions. The annotations set
 * each request's method, path, query, form fields, headers and body. Methods typed Response<T>
 * return status, headers and body together, so the caller checks the status itself. Methods typed
 * as a bare body return the parsed body and throw HttpException on a non-2xx status. @Url methods
 * take a URL from the caller, used as is when absolute. Paths beginning with "/" resolve from the
 * root of the base URL's host.
 */
package li.yapp.sdk.model.api

import li.yapp.sdk.core.data.api.MemberIdRequestBody
import li.yapp.sdk.core.data.api.ReviewSettingJSON
import li.yapp.sdk.core.data.api.SDKMemberIdJSON
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomDataRequestJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.auth.data.api.CreateDeviceRelationRequestBody
import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.form2.data.api.AddressResponseJSON
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.data.api.SendFormInputRequestJSON
import li.yapp.sdk.features.form2.data.api.SendFormInputResponseJSON
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.features.news.data.api.LikeRequestBody
import li.yapp.sdk.features.news.data.api.YLPrJSON
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.features.point2.domain.entity.RequestPointCardBody
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.shop.data.api.GPSCheckinJSON
import li.yapp.sdk.features.shop.data.api.YLShopDetailJSON
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.data.api.ChildQueryParamsResponse
import li.yapp.sdk.features.valvilia.data.api.ProductListResponse
import li.yapp.sdk.features.valvilia.data.api.ProductResponse
import li.yapp.sdk.features.valvilia.data.api.QueryParamsResponse
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorListJSON
import li.yapp.sdk.model.gson.fragmented.YLAppJSON
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * コンテンツサーバーの API。
 *
 * タブやエントリのリンク (href) をそのまま読むものは @Url、ID で読むものは "/api/..." のパスで呼ぶ。
 * 応答のキャッシュ判定 (cacheableData) をするものは Response で受ける。
 */
interface YLService {

    // ---- 起動 ----

    /** 端末登録 (アプリ端末 ID の発行) */
    @POST("/api/bigbang")
    suspend fun requestBigBang(@HeaderMap headers: Map<String, String>): YLBigBangJSON

    /** 外部連携 ID の取得 */
    @POST("/api/bootstrap")
    suspend fun requestBootstrap(@HeaderMap headers: Map<String, String>): YLBootstrapJSON

    /** タブバー (全タブとデザイン設定) */
    @GET("/api/tabbar")
    suspend fun requestTabBar(): Response<YLTabbarJSON>

    /** プッシュ通知のトークン登録 */
    @FormUrlEncoded
    @POST("/api/device")
    suspend fun registerDevice(
        @Field("device_token") deviceToken: String,
        @Field("registration_id") registrationId: String,
        @Field("provider") provider: String,
        @Field("sender_id") senderId: String,
    ): Response<Unit>

    /** 会員 ID の同期 */
    @POST("/api/member_id")
    suspend fun syncMemberId(@Body body: MemberIdRequestBody): SDKMemberIdJSON

    /** レビュー依頼の設定 */
    @GET("/api/review_setting")
    suspend fun reviewSetting(): ReviewSettingJSON

    /** リダイレクトリンクの転送先 (302 の location を読む) */
    @GET
    suspend fun requestRedirectLocation(@Url url: String): Response<Unit>

    // ---- 認証 ----

    @POST("/api/auth")
    suspend fun requestAuthContents(@Body body: Map<String, String>): YLAuthJSON

    /**
     * Response<Unit> means only the status and headers are of use.
     */
    @POST("/api/auth/device_relation")
    suspend fun createAuthDeviceRelation(@Body body: CreateDeviceRelationRequestBody): Response<Unit>

    // ---- ホーム (atom) ----

    @GET
    suspend fun getAtomLayout(@Url url: String): Response<AtomLayoutJSON>

    /**
     * The converter serialises AtomDataRequestJSON as the body. The Response wrapper leaves the
     * status check to the caller.
     */
    @POST("/api/atom/data")
    suspend fun getAtomData(@Body body: AtomDataRequestJSON): Response<AtomDataJSON>

    /** ページの外観の定義 (id はレイアウトの properties_url の最後の部分) */
    @GET("/api/atom/properties/{id}")
    suspend fun getAtomProperty(@Path("id") id: String): Response<AtomPropertyJSON>

    // ---- カタログ ----

    @GET
    suspend fun getCatalog(@Url url: String): Response<CatalogJSON>

    /**
     * The caller's URL alone decides which catalog item is fetched.
     */
    @GET
    suspend fun getCatalogDetail(@Url url: String): Response<CatalogDetailJSON>

    // ---- スタンプカード ----

    @GET
    suspend fun getWeldeTor(@Url url: String): YLWeldetorJSON

    /**
     * Unlike getWeldeTor, this returns a Response, so a non-2xx status reaches the caller instead
     * of throwing.
     */
    @GET
    suspend fun getWeldeTorList(@Url url: String): Response<YLWeldetorListJSON>

    // ---- 通知 ----

    @GET("/api/notification")
    suspend fun requestNotificationLayout(): Response<YLNotificationJSON>

    /**
     * The parameter named scheme is sent as the whole request URL.
     */
    @GET
    suspend fun requestNotificationName(@Url scheme: String): Response<YLAppJSON>

    // ---- 写真 ----

    @GET("/api/tab/photo/{id}")
    suspend fun requestPhotoContents(@Path("id") id: String): Response<YLPhotoJSON>

    /**
     * For example, id "12" and detailId "3" request "/api/tab/photo/12/3".
     */
    @GET("/api/tab/photo/{id}/{detailId}")
    suspend fun requestPhotoDetailContents(
        @Path("id") id: String,
        @Path("detailId") detailId: String,
    ): Response<YLPhotoJSON>

    @GET
    suspend fun requestPhotoFrameLayout(@Url url: String): Response<YLPhotoFrameJSON>

    // ---- ヘルスケア ----

    @GET("/api/tab/healthcare/{id}")
    suspend fun requestHealthLayout(@Path("id") layoutId: String): HealthData

    // ---- ニュース (PR) ----

    @GET("/api/tab/pr/{pageId}")
    suspend fun requestPrDetailLayout(
        @Path("pageId") pageId: String?,
        @QueryMap parameters: Map<String, String>?,
    ): Response<YLPrJSON>

    /**
     * Like and dislike send the same body type and differ only in path.
     */
    @POST("/api/pr/like")
    suspend fun requestPrLike(@Body body: LikeRequestBody): Response<Unit>

    @POST("/api/pr/dislike")
    suspend fun requestPrDislike(@Body body: LikeRequestBody): Response<Unit>

    // ---- フリーレイアウト ----

    @GET
    suspend fun requestBioLayout(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<YLBioJSON>

    // ---- クーポン ----

    @GET
    suspend fun requestCouponLayout(
        @Url url: String,
        @QueryMap params: Map<String, String>,
    ): Response<YLCouponJSON>

    /**
     * Each map entry becomes a header on this request only.
     */
    @GET("/api/tab/coupon/{id}")
    suspend fun requestCouponDetailLayout(
        @Path("id") tabId: String,
        @HeaderMap headers: Map<String, String>,
    ): Response<YLCouponDetailJSON>

    /**
     * The id is URL-encoded into the path, so a "/" in it stays inside one segment. No body is
     * sent.
     */
    @POST("/api/coupon/{id}/use")
    suspend fun useCoupon(@Path("id") id: String): Response<Unit>

    // ---- お気に入り ----

    @POST("/api/favorite/{id}")
    suspend fun postFavorite(@Path("id") id: String): Response<Unit>

    /**
     * Shares postFavorite's path, and the HTTP method alone decides between adding and removing.
     */
    @DELETE("/api/favorite/{id}")
    suspend fun deleteFavorite(@Path("id") id: String): Response<Unit>

    /** {"ID": true, ...} の JSON 文字列 */
    @GET("/api/favorite")
    suspend fun requestFavoriteIds(): Response<String>

    /**
     * layoutId fills the {id} segment.
     */
    @GET("/api/tab/favorite/{id}")
    suspend fun requestFavoriteLayout(@Path("id") layoutId: String): Response<YLFavoriteJSON>

    // ---- ショップ ----

    @FormUrlEncoded
    @POST("/api/shop/{id}/checkin")
    suspend fun checkin(
        @Path("id") shopId: String,
        @Field("lat") locationLat: String,
        @Field("lng") locationLng: String,
    ): GPSCheckinJSON

    /**
     * Each map entry is appended to the given URL as a query parameter.
     */
    @GET
    suspend fun requestShopDetailLayout(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
    ): Response<YLShopDetailJSON>

    /**
     * Uses the same query handling as the shop detail request, against the caller's list URL.
     */
    @GET
    suspend fun requestShopListLayout(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
    ): Response<YLShopJSON>

    // ---- フォーム ----

    @GET
    suspend fun getFormLayoutInfo(@Url url: String): FormLayoutInfoJSON

    /**
     * Posts the converted body to the caller's URL and returns the parsed reply. A non-2xx status
     * throws.
     */
    @POST
    suspend fun sendFormInput(
        @Url url: String,
        @Body body: SendFormInputRequestJSON,
    ): SendFormInputResponseJSON

    /**
     * For example, zipcode "1000001" requests "/api/address?zipcode=1000001".
     */
    @GET("/api/address")
    suspend fun getAddress(@Query("zipcode") zipcode: String): AddressResponseJSON

    // ---- ポイントカード ----

    @GET
    suspend fun requestPointCard1(@Url url: String): Response<YLMypageJSON>

    /** 応答は JSON 文字列のまま受け取り、認証済みならファイルへキャッシュする */
    @POST
    suspend fun requestPointCard(
        @Url url: String,
        @Body body: RequestPointCardBody,
    ): Response<String>

    /**
     * Sends no body, and only the status is of use.
     */
    @POST("/api/pointcard/logout")
    suspend fun logoutFromPointCard(): Response<Unit>

    // ---- EC (ValviLia) ----

    @GET
    suspend fun requestValviLiaQueryParams(@Url url: String): QueryParamsResponse

    @GET
    suspend fun requestValviLiaChildQueryParams(
        @Url url: String,
        @Query("category_id") categoryId: String?,
        @Query("brand_id") brandId: String?,
    ): ChildQueryParamsResponse

    @GET
    suspend fun requestValviLiaAppearance(@Url url: String): Response<AppearanceResponse>

    /**
     * Returns a Response so the caller can check the status before using the list.
     */
    @GET
    suspend fun requestValviLiaProductList(@Url url: String): Response<ProductListResponse>

    /**
     * A bare body type, so a non-2xx status throws instead of returning.
     */
    @GET
    suspend fun requestValviLiaProduct(@Url url: String): ProductResponse

    // ---- 動画 ----

    @GET("/api/tab/video/{videoId}/{contentId}")
    suspend fun requestVideDetailContent(
        @Path("videoId") videoId: String,
        @Path("contentId") contentId: String,
    ): YLVideoJSON

    /**
     * The list comes from the tab link's URL, while one item's detail goes through
     * requestVideDetailContent by path ids.
     */
    @GET
    suspend fun requestVideoList(@Url url: String): Response<YLVideoJSON>

    // ---- アニメーションレイアウト ----

    @GET("/api/tab/home/{layoutId}")
    suspend fun requestAnimationLayoutSettings(
        @Path("layoutId") layoutId: String,
        @Query("application_id") applicationId: String,
        @Query("language") language: String,
    ): Response<YLHomeJSON>

    // ---- スクロールメニュー ----

    @GET
    suspend fun requestScrollMenuLayout(@Url url: String): Response<YLScrollMenuJSON>

    // ---- 規約・ライセンス ----

    @GET
    suspend fun requestLegalLayout(@Url url: String): Response<YLLegalJSON>

    // ---- 電子ブック ----

    @GET
    suspend fun requestBookLayout(@Url url: String): Response<YLBookJSON>

    /**
     * For example, bookId "7" and itemId "42" request "/api/tab/book/7/42".
     */
    @GET("/api/tab/book/{bookId}/{itemId}")
    suspend fun requestBookDetail(
        @Path("bookId") bookId: String,
        @Path("itemId") itemId: String,
    ): Response<YLBookDetailJSON>

    /**
     * The parameter named skuCode is sent as the whole request URL.
     */
    @GET
    suspend fun requestBookPreviewData(@Url skuCode: String): Response<YLBookSkuJSON>

    // ---- Web ----

    @GET
    suspend fun requestWebViewSettings(@Url url: String?): YLCustomDetailJSON
}
