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

import g.a.h_2;

import j.z;

import java.util.List;
import java.util.Map;

import m.z.b;
import m.z.c_2;
import m.z.d_2;
import m.z.e_2;
import m.z.j_2;
import m.z.m_2;
import m.z.o;
import m.z.r;

public interface ApiService {
    @m_2("index.php?app=api&mod=Live&act=recommendLive")
    h_2<RecommendLiveEntity> getRecommendLives();


    /**
     * 获取课程详情
     */
    @d_2
    @m_2("index.php?app=api&mod=Video&act=videoInfo")
    h_2<LessonInfoEntity> getLessonInfo(@b("vid") int vid);

    @d_2
    @m_2("index.php?app=api&mod=Live&act=GetLiveRecordVideoListOfM")
    h_2<LivePlayBackEntity> getLivePlayBacks(@b("page") int page, @b("count") int count);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=collect")
    h_2<SimpleEntity> collectVideo(@b("type") int type, @b("sctype") int scType, @b("source_id") int sourceId);

    @d_2
    @m_2("index.php?app=api&mod=Comment&act=GetComment")
    h_2<LessonCommentEntity> getLessonComments(@b("courseId") int courseId, @b("type") int type, @b("page") int page, @b("count") int count);

    @d_2
    @m_2("index.php?app=api&mod=Message&act=GetMyMsg")
    h_2<MessageEntity> getMessages(@b("page") int page, @b("limit") int limit, @b("msgSystem") String msgSystem);

    @d_2
    @m_2("index.php?app=api&mod=Comment&act=addComment")
    h_2<SendLessonCommentEntity> sendLessonComment(@b("courseId") int courseId, @b("type") int type, @b("content") String content, @b("score") int score);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=getVideoGroup")
    h_2<LessonCategoryEntity> getLessonCategory(@b("cateId") int cateId, @b("teacherId") long teacherId);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetIntroOfVideo")
    h_2<LessonDetailIntroEntity> getLessonIntro(@b("videoId") int videoId, @b("type") String type);

    @d_2
    @m_2("index.php?app=api&mod=Live&act=GetPullUrl")
    h_2<LivePullUrlEntity> getLivePullUrl(@b("courseId") int courseId, @b("mac") String mac, @b("wc") int wc);

    @d_2
    @m_2("index.php?app=api&mod=Order&act=BuyFreeCourse")
    h_2<SimpleEntity> buyFreeCourse(@b("videoId") int videoId, @b("type") String type, @b("mac") String mac);

    @d_2
    @m_2("index.php?app=api&mod=Teacher&act=AboutAgency")
    h_2<AboutSchoolEntity> getAboutSchool(@b("agency_id") long agencyId);

    @d_2
    @m_2("index.php?app=api&mod=Version&act=versionCheck")
    h_2<VersionEntity> checkVersion(@b("version") long version, @b("type") int type);

    @d_2
    @m_2("index.php?app=api&mod=User&act=getTeacherwatermark")
    h_2<WatermarkEntity> getWatermark(@b("tech_id") long techId, @b("stu_id") long userId);

    @m_2("index.php?app=api&mod=Video")
    h_2<MyLessonsEntity> getMyLessons(@r("act") String act);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetShareUrl")
    h_2<ShareUrlEntity> getShareUrl(@b("type") String type, @b("courseId") int courseId);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetRecentLog")
    h_2<CollectEntity> getRecentLog(@b("type") String type, @b("page") int page, @b("count") int count);

    @d_2
    @m_2("index.php?app=api&mod=Login&act=GetWxLoginOpenIdByCode")
    h_2<UserEntity> loginWechat(@b("openid") String openid, @b("agencyId") long techId, @b("mac") String mac, @b("modelNum") String num, @b("version") String version);

    @d_2
    @m_2("index.php?app=api&mod=JHM&act=activate")
    h_2<BaseEntity> activateCode(@b("jhm") String jhm, @b("uid") Long userId, @b("agencyId") Long agencyId);

    @e_2("index.php?app=api&mod=User&act=checkMyVip")
    h_2<VIPEntity> getVipStatus(@r("oauth_token_secret") String secret, @r("oauth_token") String token);

    @d_2
    @m_2("index.php?app=api&mod=Login&act=login")
    h_2<UserEntity> login(@b("uname") String userName, @b("upwd") String password, @b("teacherId") long techId, @b("mac") String mac, @b("modelNum") String num, @b("version") String version, @r("user") String user);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetVideoInfo")
    h_2<LocalVideoAuthEntity> getVideoAuth(@b("vid") String vid, @b("mac") String mac, @b("rand_enc") String re);

    @d_2
    @m_2("index.php?app=api&mod=Login")
    h_2<BaseEntity> sendPhoneCode(@r("act") String act, @b("phone") String phone, @b("mac") String mac, @b("teacherId") long teacherId);

    @d_2
    @m_2("index.php?app=api&mod=Login&act=BindOldAccount")
    h_2<UserEntity> bindOldAccount(@b("uname") String userName, @b("upwd") String password, @b("openid") String openid, @b("agencyId") long techId, @b("mac") String mac, @b("modelNum") String num, @b("version") String version);

    @d_2
    @m_2("index.php?app=api&mod=Login&act=savePwd")
    h_2<BaseEntity> savePassword(@b("phone") String phone, @b("pwd") String password, @b("repwd") String repeatPassword, @b("code") String code, @b("teacherId") long techId);

    @d_2
    @m_2("index.php?app=api&mod=Login&act=app_regist")
    h_2<RegisterEntity> registerAccount(@b("phone") String phone, @b("password") String password, @b("agency") String school, @b("code") String code, @b("openid") String openid, @b("mac") String mac);

    @m_2("index.php?app=api&mod=Version&act=feedback")
    @j_2
    h_2<BaseEntity> submitFeedback(@o("contact") String contact, @o("content") String content, @r("oauth_token") String token, @r("oauth_token_secret") String secret, @o List<z.c_2> files);

    @m_2("index.php?app=api&mod=User&act=upload_face")
    @j_2
    h_2<UploadHeadEntity> uploadFace(@r("oauth_token") String token, @r("oauth_token_secret") String secret, @o List<z.c_2> files);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=NewGetAllVideo")
    h_2<RecordLessonEntity> getAllLessons(@c_2 Map<String, String> params);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetSearch")
    h_2<SearchLessonEntity> searchLessons(@c_2 Map<String, String> params, @b("page") int page, @b("count") int count);

    @e_2("index.php?app=api&mod=User&act=GetVipExplain")
    h_2<VIPExplainEntity> getVipExplain();

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetVideoChapter")
    h_2<RecordLessonChapterEntity> getLessonChapters(@b("courseId") int courseId);

    @d_2
    @m_2("index.php?app=api&mod=Live&act=GetLiveList")
    h_2<LivesEntity> getLiveList(@b("page") int page, @b("count") int count);

    @d_2
    @m_2("index.php?app=api&mod=User&act=GetCollectList")
    h_2<CollectEntity> getCollectList(@b("type") int type, @b("page") int page, @b("count") int count);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetCourseOfClass")
    h_2<ClassLessonsEntity> getClassLessons(@b("page") int page, @b("count") int count, @b("title") String title);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=getCourseVideo")
    h_2<LessonCatalogEntity> getLessonCatalog(@b("course_id") int courseId, @b("mac") String mac);

    @d_2
    @m_2("index.php?app=api&mod=Teacher&act=GetDistributInfo")
    h_2<DistributeEntity> getDistributeInfo(@b("agency_id") long techId);

    @d_2
    @m_2("index.php?app=api&mod=User&act=changeName")
    h_2<BaseEntity> changeName(@b("uname") String userName);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetMyCourse")
    h_2<MyLessonsEntity> getMyCourses(@b("type") String type, @b("page") int page, @b("count") int count);

    @d_2
    @m_2("index.php?app=api&mod=Order&act=CancelOrder")
    h_2<BaseEntity> cancelOrder(@b("oid") String oid, @b("mac") String mac);

    @e_2("index.php?app=api&mod=Video&act=RoofPlacement")
    h_2<HomeRecommendEntity> getRoofPlacement();

    @d_2
    @m_2("index.php?app=api&mod=Live&act=CheckLiveHaveAuth")
    h_2<LiveAuthEntity> checkLiveAuth(@b("lid") int lid);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetAllFileByChapterId")
    h_2<RecordLessonVideoEntity> getChapterVideos(@b("courseId") int courseId, @b("chapterId") int chapterId);

    @d_2
    @m_2("index.php?app=api&mod=User&act=getCouponList")
    h_2<CouponEntity> getCouponList(@b("page") int page, @b("count") int count, @b("type") int type);


    @d_2
    @m_2("index.php?app=api&mod=Live&act=GetPlayUrl")
    h_2<ReplayUrlEntity> getReplayUrl(@b("replayId") String replayId);

    @e_2("index.php?app=api&mod=Teacher&act=getBanner")
    h_2<BannerEntity> getBanners(@r("oauth_token_secret") String secret, @r("oauth_token") String token);

    @m_2("index.php?app=api&mod=User&act=getTikuInfo")
    h_2<ExamEntity> getExamInfo();

    @d_2
    @m_2("index.php?app=api&mod=Live&act=GetIntro")
    h_2<LiveIntroEntity> getLiveIntro(@b("lid") int lid);

    @d_2
    @m_2("index.php?app=api&mod=Order&act=MyOrderList")
    h_2<OrderStatusEntity> getOrderStatus(@b("status") int status, @b("page") int page, @b("count") int count);

    @d_2
    @m_2("index.php?app=api&mod=User&act=BindWx")
    h_2<BindWechatEntity> bindWechat(@b("openid") String openid);

    @d_2
    @m_2("index.php?app=api&mod=User&act=ChangePass")
    h_2<BaseEntity> changePassword(@b("oldpass") String oldPwd, @b("newpass") String newPwd);

    @e_2("index.php?app=api&mod=Teacher&act=NewGetAgencyAuth")
    h_2<SchoolAuthEntity> getSchoolAuth(@r("agency_id") int agency_id);

    /**
     * 获取该课某解析
     * @param videoKey 课程标识
     */
    @d_2
    @m_2("index.php?app=api&mod=Question&act=getQA")
    h_2<QAEntity> getQA(@b("video_key") String videoKey);

    @e_2("index.php?app=api&mod=User&act=show")
    h_2<UserEntity> getUserProfile(@r("oauth_token") String token, @r("oauth_token_secret") String secret);

    @d_2
    @m_2("index.php?app=api&mod=Order&act=OrderList")
    @Deprecated
    h_2<OrderEntity> getOrderList(@b("page") int page);

    @d_2
    @m_2("index.php?app=api&mod=User&act=changeCoupon")
    h_2<ChangeCouponCodeEntity> changeCoupon(@b("discount_code") String discount_code);

    @d_2
    @m_2("index.php?app=api&mod=User&act=bingPhone")
    h_2<BaseEntity> bindPhoneWithCode(@b("phone") String phone, @b("code") String code);

    @d_2
    @m_2("index.php?app=api&mod=Live&act=Catalog")
    h_2<LiveVideosEntity> getLiveCatalog(@b("lid") int lid);

    @d_2
    @m_2("index.php?app=api&mod=Teacher&act=getAgency")
    h_2<SchoolEntity> searchSchool(@b("agency_name") String schoolName);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=getCollectVideoList")
    h_2<RecordLessonEntity> getCollectedLessons(@b("page") int page);

    @d_2
    @m_2("index.php?app=api&mod=User&act=changeAge")
    h_2<BaseEntity> changeAge(@b("age") int age);

    @d_2
    @m_2("index.php?app=api&mod=User&act=changeSex")
    h_2<BaseEntity> changeSex(@b("sex") int sex);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=NewGetAllVideo")
    h_2<RecordLessonEntity> getAllLessonsPage(@b("page") int page);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetCourseListByClassIdByNew")
    h_2<ClassCategoryEntity2> getClassCategories(@b("classId") int classId);

    @d_2
    @m_2("index.php?app=api&mod=Order&act=CancelMyOrder")
    h_2<BaseEntity> cancelMyOrder(@b("oid") int oid);
}
