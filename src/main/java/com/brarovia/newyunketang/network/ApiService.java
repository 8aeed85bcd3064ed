/*
 * Declares the app's HTTP calls for Retrofit. Each method reaches one server action, chosen by the
 * app, mod and act query parameters of an index.php path relative to the configured base URL. Each
 * returns an RxJava Observable of the converted response entity. With Retrofit's RxJava adapter
 * nothing is sent until subscription, and every new subscription sends the request again. Most
 * calls post form fields; some use query strings, multipart bodies or a free-form field map.
 */
package com.brarovia.newyunketang.network;

import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.BindWechatEntity;
import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.model.entity.DistributeEntity;
import com.brarovia.newyunketang.model.entity.ExamEntity;
import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LiveAuthEntity;
import com.brarovia.newyunketang.model.entity.LiveIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePlayBackEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.model.entity.RegisterEntity;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;
import com.brarovia.newyunketang.model.entity.ShareUrlEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.model.entity.UploadHeadEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.model.entity.VIPExplainEntity;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * There are no form fields, so Retrofit sends this POST with an empty body and only the action
     * selects the data. getExamInfo works the same way.
     */
    @POST("index.php?app=api&mod=Live&act=recommendLive")
    Observable<RecommendLiveEntity> getRecommendLives();


    /**
     * 获取课程详情
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=videoInfo")
    Observable<LessonInfoEntity> getLessonInfo(@Field("vid") int vid);

    /**
     * This is a paged list: page and count travel as form fields with exactly these names.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetLiveRecordVideoListOfM")
    Observable<LivePlayBackEntity> getLivePlayBacks(@Field("page") int page, @Field("count") int count);

    /**
     * scType goes out as sctype and sourceId as source_id. The server reads the wire names, not
     * the Java names.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=collect")
    Observable<SimpleEntity> collectVideo(@Field("type") int type, @Field("sctype") int scType, @Field("source_id") int sourceId);

    /**
     * All four ints are always sent, because primitives are never null and Retrofit only drops
     * null values.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Comment&act=GetComment")
    Observable<LessonCommentEntity> getLessonComments(@Field("courseId") int courseId, @Field("type") int type, @Field("page") int page, @Field("count") int count);

    /**
     * limit takes the place that count has in other list calls. A null msgSystem leaves that field
     * out.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Message&act=GetMyMsg")
    Observable<MessageEntity> getMessages(@Field("page") int page, @Field("limit") int limit, @Field("msgSystem") String msgSystem);

    /**
     * Retrofit form-url-encodes content, so any characters in user text are escaped before
     * sending.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Comment&act=addComment")
    Observable<SendLessonCommentEntity> sendLessonComment(@Field("courseId") int courseId, @Field("type") int type, @Field("content") String content, @Field("score") int score);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=getVideoGroup")
    Observable<LessonCategoryEntity> getLessonCategory(@Field("cateId") int cateId, @Field("teacherId") long teacherId);

    /**
     * type is a String here, unlike the int type of getLessonComments.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetIntroOfVideo")
    Observable<LessonDetailIntroEntity> getLessonIntro(@Field("videoId") int videoId, @Field("type") String type);

    /**
     * Like buyFreeCourse, getVideoAuth and the login calls, this sends a mac string for the
     * device. A null mac is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetPullUrl")
    Observable<LivePullUrlEntity> getLivePullUrl(@Field("courseId") int courseId, @Field("mac") String mac, @Field("wc") int wc);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=BuyFreeCourse")
    Observable<SimpleEntity> buyFreeCourse(@Field("videoId") int videoId, @Field("type") String type, @Field("mac") String mac);

    /**
     * agencyId goes out as agency_id. getDistributeInfo sends its techId under the same wire name.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Teacher&act=AboutAgency")
    Observable<AboutSchoolEntity> getAboutSchool(@Field("agency_id") long agencyId);

    /**
     * version is a long, so only a number can be sent, unlike the String version field of the
     * login calls.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Version&act=versionCheck")
    Observable<VersionEntity> checkVersion(@Field("version") long version, @Field("type") int type);

    /**
     * techId is sent as tech_id and userId as stu_id.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=getTeacherwatermark")
    Observable<WatermarkEntity> getWatermark(@Field("tech_id") long techId, @Field("stu_id") long userId);

    /**
     * The caller supplies act as a query parameter, so this one method can reach any Video action.
     * With no fields, the body is empty.
     */
    @POST("index.php?app=api&mod=Video")
    Observable<MyLessonsEntity> getMyLessons(@Query("act") String act);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetShareUrl")
    Observable<ShareUrlEntity> getShareUrl(@Field("type") String type, @Field("courseId") int courseId);

    /**
     * This returns the same CollectEntity as getCollectList, so both responses share one parsed
     * shape.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetRecentLog")
    Observable<CollectEntity> getRecentLog(@Field("type") String type, @Field("page") int page, @Field("count") int count);

    /**
     * techId goes out as agencyId and num as modelNum. The result is the same UserEntity that
     * password login returns.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=GetWxLoginOpenIdByCode")
    Observable<UserEntity> loginWechat(@Field("openid") String openid, @Field("agencyId") long techId, @Field("mac") String mac, @Field("modelNum") String num, @Field("version") String version);

    /**
     * userId and agencyId are boxed Longs, so passing null omits that field from the form.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=JHM&act=activate")
    Observable<BaseEntity> activateCode(@Field("jhm") String jhm, @Field("uid") Long userId, @Field("agencyId") Long agencyId);

    /**
     * A GET has no body, so the token pair travels in the URL query.
     */
    @GET("index.php?app=api&mod=User&act=checkMyVip")
    Observable<VIPEntity> getVipStatus(@Query("oauth_token_secret") String secret, @Query("oauth_token") String token);

    /**
     * This mixes form fields with a user query parameter on the URL. Here techId goes out as
     * teacherId, not agencyId as in loginWechat.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=login")
    Observable<UserEntity> login(@Field("uname") String userName, @Field("upwd") String password, @Field("teacherId") long techId, @Field("mac") String mac, @Field("modelNum") String num, @Field("version") String version, @Query("user") String user);

    /**
     * vid is a String here, unlike the int vid of getLessonInfo. re is sent as rand_enc.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetVideoInfo")
    Observable<LocalVideoAuthEntity> getVideoAuth(@Field("vid") String vid, @Field("mac") String mac, @Field("rand_enc") String re);

    /**
     * The caller chooses the Login action through act, so one method can reach several actions.
     * phone, mac and teacherId go in the form body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login")
    Observable<BaseEntity> sendPhoneCode(@Query("act") String act, @Field("phone") String phone, @Field("mac") String mac, @Field("teacherId") long teacherId);

    /**
     * This carries the password login fields plus openid, with techId sent as agencyId as in
     * loginWechat.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=BindOldAccount")
    Observable<UserEntity> bindOldAccount(@Field("uname") String userName, @Field("upwd") String password, @Field("openid") String openid, @Field("agencyId") long techId, @Field("mac") String mac, @Field("modelNum") String num, @Field("version") String version);

    /**
     * pwd and repwd are sent as separate fields, and nothing here compares them.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=savePwd")
    Observable<BaseEntity> savePassword(@Field("phone") String phone, @Field("pwd") String password, @Field("repwd") String repeatPassword, @Field("code") String code, @Field("teacherId") long techId);

    /**
     * school is sent as agency. The password field is named password here, not upwd as in login.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=app_regist")
    Observable<RegisterEntity> registerAccount(@Field("phone") String phone, @Field("password") String password, @Field("agency") String school, @Field("code") String code, @Field("openid") String openid, @Field("mac") String mac);

    /**
     * This is a multipart body: contact and content are named parts, and each element of files is
     * appended as is, so an empty list adds no file parts. The tokens go in the query string.
     */
    @POST("index.php?app=api&mod=Version&act=feedback")
    @Multipart
    Observable<BaseEntity> submitFeedback(@Part("contact") String contact, @Part("content") String content, @Query("oauth_token") String token, @Query("oauth_token_secret") String secret, @Part List<MultipartBody.Part> files);

    @POST("index.php?app=api&mod=User&act=upload_face")
    @Multipart
    Observable<UploadHeadEntity> uploadFace(@Query("oauth_token") String token, @Query("oauth_token_secret") String secret, @Part List<MultipartBody.Part> files);

    /**
     * Each map entry becomes one form field. Retrofit throws on a null key or value, so drop empty
     * filters before calling.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=NewGetAllVideo")
    Observable<RecordLessonEntity> getAllLessons(@FieldMap Map<String, String> params);

    /**
     * Map entries are written first, then page and count, so a page or count key inside the map
     * would be sent twice.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetSearch")
    Observable<SearchLessonEntity> searchLessons(@FieldMap Map<String, String> params, @Field("page") int page, @Field("count") int count);

    @GET("index.php?app=api&mod=User&act=GetVipExplain")
    Observable<VIPExplainEntity> getVipExplain();

    /**
     * This lists one course's chapters. getChapterVideos then takes courseId plus chapterId.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetVideoChapter")
    Observable<RecordLessonChapterEntity> getLessonChapters(@Field("courseId") int courseId);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetLiveList")
    Observable<LivesEntity> getLiveList(@Field("page") int page, @Field("count") int count);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=GetCollectList")
    Observable<CollectEntity> getCollectList(@Field("type") int type, @Field("page") int page, @Field("count") int count);

    /**
     * A null title leaves that field out while page and count are still sent.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetCourseOfClass")
    Observable<ClassLessonsEntity> getClassLessons(@Field("page") int page, @Field("count") int count, @Field("title") String title);

    /**
     * The id goes out as course_id, not courseId as in most other course calls.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=getCourseVideo")
    Observable<LessonCatalogEntity> getLessonCatalog(@Field("course_id") int courseId, @Field("mac") String mac);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Teacher&act=GetDistributInfo")
    Observable<DistributeEntity> getDistributeInfo(@Field("agency_id") long techId);

    /**
     * Only the new name is sent, with no token parameters in the signature.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeName")
    Observable<BaseEntity> changeName(@Field("uname") String userName);

    /**
     * type is text here. Compare getMyLessons, which picks the act itself.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetMyCourse")
    Observable<MyLessonsEntity> getMyCourses(@Field("type") String type, @Field("page") int page, @Field("count") int count);

    /**
     * oid is a String here. cancelMyOrder takes an int oid, omits mac and calls CancelMyOrder.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=CancelOrder")
    Observable<BaseEntity> cancelOrder(@Field("oid") String oid, @Field("mac") String mac);

    @GET("index.php?app=api&mod=Video&act=RoofPlacement")
    Observable<HomeRecommendEntity> getRoofPlacement();

    /**
     * The live id is sent as lid, the same field name that getLiveIntro and getLiveCatalog use.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=CheckLiveHaveAuth")
    Observable<LiveAuthEntity> checkLiveAuth(@Field("lid") int lid);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetAllFileByChapterId")
    Observable<RecordLessonVideoEntity> getChapterVideos(@Field("courseId") int courseId, @Field("chapterId") int chapterId);

    /**
     * type comes after page and count in the signature. Retrofit names each field, so the order
     * matters only to callers.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=getCouponList")
    Observable<CouponEntity> getCouponList(@Field("page") int page, @Field("count") int count, @Field("type") int type);


    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetPlayUrl")
    Observable<ReplayUrlEntity> getReplayUrl(@Field("replayId") String replayId);

    /**
     * This is a GET, so the token pair rides in the query, as in getVipStatus.
     */
    @GET("index.php?app=api&mod=Teacher&act=getBanner")
    Observable<BannerEntity> getBanners(@Query("oauth_token_secret") String secret, @Query("oauth_token") String token);

    @POST("index.php?app=api&mod=User&act=getTikuInfo")
    Observable<ExamEntity> getExamInfo();

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetIntro")
    Observable<LiveIntroEntity> getLiveIntro(@Field("lid") int lid);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=MyOrderList")
    Observable<OrderStatusEntity> getOrderStatus(@Field("status") int status, @Field("page") int page, @Field("count") int count);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=BindWx")
    Observable<BindWechatEntity> bindWechat(@Field("openid") String openid);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=ChangePass")
    Observable<BaseEntity> changePassword(@Field("oldpass") String oldPwd, @Field("newpass") String newPwd);

    /**
     * agency_id is an int here, while getAboutSchool sends the same wire name as a long.
     */
    @GET("index.php?app=api&mod=Teacher&act=NewGetAgencyAuth")
    Observable<SchoolAuthEntity> getSchoolAuth(@Query("agency_id") int agency_id);

    /**
     * 获取该课某解析
     * @param videoKey 课程标识
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Question&act=getQA")
    Observable<QAEntity> getQA(@Field("video_key") String videoKey);

    /**
     * token comes before secret, the reverse of getVipStatus and getBanners. Both are named, so
     * only callers must keep them straight.
     */
    @GET("index.php?app=api&mod=User&act=show")
    Observable<UserEntity> getUserProfile(@Query("oauth_token") String token, @Query("oauth_token_secret") String secret);

    /**
     * This is marked deprecated, so callers get a compiler warning. getOrderStatus reads
     * MyOrderList with status and paging instead.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=OrderList")
    @Deprecated
    Observable<OrderEntity> getOrderList(@Field("page") int page);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeCoupon")
    Observable<ChangeCouponCodeEntity> changeCoupon(@Field("discount_code") String discount_code);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=bingPhone")
    Observable<BaseEntity> bindPhoneWithCode(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=Catalog")
    Observable<LiveVideosEntity> getLiveCatalog(@Field("lid") int lid);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Teacher&act=getAgency")
    Observable<SchoolEntity> searchSchool(@Field("agency_name") String schoolName);

    /**
     * This returns the same RecordLessonEntity as getAllLessons, paged by page alone.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=getCollectVideoList")
    Observable<RecordLessonEntity> getCollectedLessons(@Field("page") int page);

    /**
     * age is sent as a plain int, and no range is checked here. changeSex sends sex the same way.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeAge")
    Observable<BaseEntity> changeAge(@Field("age") int age);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeSex")
    Observable<BaseEntity> changeSex(@Field("sex") int sex);

    /**
     * This calls the same NewGetAllVideo action as getAllLessons, but sends only a page field.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=NewGetAllVideo")
    Observable<RecordLessonEntity> getAllLessonsPage(@Field("page") int page);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetCourseListByClassIdByNew")
    Observable<ClassCategoryEntity2> getClassCategories(@Field("classId") int classId);

    /**
     * See cancelOrder for the String-id variant, which also sends mac.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=CancelMyOrder")
    Observable<BaseEntity> cancelMyOrder(@Field("oid") int oid);
}
