/*
 * Keeps local lessons and unfinished downloads in step with the server when a local broadcast with
 * the extra "start" arrives. A main-thread handler message reloads all local lessons into lessons
 * and, for a logged-in user, requests auth for all of them in one presenter call; it then asks
 * DownloadService to resume every download not marked complete. The auth reply, in
 * showLocalVideoAuth, records the auth time, applies the returned info to the same lessons list
 * and broadcasts a UI refresh. Because the reply is matched against lessons, that list must not
 * change between the request and the reply.
 */
package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.di.component.SyncDataServiceInjectorImpl;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dao.LocalLessonManager;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.local.LocalVideoHelper;

import java.util.ArrayList;
import java.util.List;

public class SyncDataService extends Service implements LocalVideoView, WatermarkView {

	LocalVideoPresenterImpl downloadPresenter;
	WatermarkPresenterImpl syncPresenter;
	private Handler handler;
	/**
	 * A snapshot of the local lessons, refilled on every sync, that the auth reply is applied to.
	 */
	private final ArrayList<LocalLessonDto> lessons = new ArrayList<>();
	private BroadcastReceiver syncReceiver =
			new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if (intent.hasExtra("SyncDataService_EXTRA_START_SYNC_DATA")) {
						LogUtils.log("收到数据同步请求");
						String start = intent
								.getStringExtra("SyncDataService_EXTRA_START_SYNC_DATA");
						// Only the exact text "start" triggers a sync.
						if (start.equals("start")) {
							handler.sendEmptyMessage(10);
						}
					}
				}
			};

	@Override public IBinder onBind(Intent intent) {
		return null;
	}

	@Override public void onCreate() {
		super.onCreate();
		LogUtils.log("创建数据同步服务");
		SyncDataServiceInjectorImpl.Builder builder = SyncDataServiceInjectorImpl.builder();
		builder.setModule(AppModule.getAppComponent());
		builder.setApiComponent(new ActivityModule6(this));
		builder.setDataComponent(new CollectModule(this));
		// The built component injects into this service; the presenters are used only from later
		// handler runs.
		builder.build().inject(this);
		registerReceiver();
		handler = new Handler(getMainLooper()) {
			@Override public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 10) {
					LogUtils.log("开始数据同步");
					// If the lesson list is null, the auth step is skipped, but unfinished
					// downloads are still resumed.
					if (LocalLessonManager.getInstance().loadAll() != null) {
						if (lessons.size() > 0) {
							lessons.clear();
						}
						lessons.addAll(LocalLessonManager.getInstance().loadAll());
						uploadSyncData();
					}
					// Runs on every sync, whether or not an auth request was sent.
					requestDownloads();
				}
			}
		};
	}

	@Override public void onDestroy() {
		unregisterReceiver();
		super.onDestroy();
	}

	@Override public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.log("数据同步服务已启动");
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 上传同步数据
	 */
	private void uploadSyncData() {
		if (UserManager2.getInstance().isLoggedIn()) {
			// The task is null because this request belongs to no single download; ids and seeds
			// for all lessons go in one call.
			if (lessons.size() > 0) {
				//获取鉴权
				downloadPresenter.loadLocalVideoAuth(null,
						LocalVideoHelper.joinLessonIds(lessons),
						DeviceIdUtils.getDeviceId(this),
						LocalVideoHelper.joinRandomSeeds(lessons));
			}
		}
	}

	private void registerReceiver() {
		IntentFilter filter = new IntentFilter("SyncDataService_ACTION_SYNC_DATA");
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);
	}

	private void requestDownloads() {
		// A null or empty list means nothing to resume.
		List<DownloadDto> downloads = DownloadDtoManager.getInstance().loadAll();
		if (downloads == null || downloads.size() == 0) {
			return;
		}
		final ArrayList<String> urls = new ArrayList<>();
		for (DownloadDto dto : downloads) {
			// Only records not marked complete are resumed, using their download URL.
			if (!dto.isCompete()) {
				urls.add(dto.getDownloadPath());
			}
		}
		if (urls.size() <= 0) {
			return;
		}
		Intent intent = new Intent(this, DownloadService.class);
		intent.setAction("DownloadService_ACTION_DOWNLOAD_URL");
		// Starting the service makes DownloadService register its receiver; LocalBroadcastManager
		// delivers only to receivers already registered.
		startService(intent);
		// The 3000 ms delay gives DownloadService time to be created before the URL broadcast is
		// sent.
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
				intent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", urls);
				LocalBroadcastManager.getInstance(SyncDataService.this).sendBroadcast(intent);
				LogUtils.log("开始请求继续下载" + urls.size());
			}
		}, 3000);
	}

	private void unregisterReceiver() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
	}

	@Override public void showWatermark(WatermarkEntity timeEntity) {

	}

	@Override public void hideLoading2() {

	}

	@Override public void hideLoading3() {

	}

	@Override public void showLocalVideoAuth(DownloadTask task, LocalVideoAuthEntity timeEntity) {
		if (timeEntity.getCode() == 0) {

			//保存当前鉴权时间
			SharedPreferences sp = getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", MODE_PRIVATE);
			// The auth time is saved on any successful reply, even one without data.
			sp.edit().putLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", System.currentTimeMillis()).apply();
			if (timeEntity.getData() != null && timeEntity.getData().size() > 0) {
				List<LocalVideoAuthEntity.LocalVideoAuthInfo> authInfos = timeEntity.getData();
				//保存鉴权信息
				LocalVideoHelper.applyAuthInfo(lessons, authInfos);
				//通知刷新界面
				LocalBroadcastManager.getInstance(this)
						.sendBroadcast(new Intent("ACTION_UPDATA_LOACAL_VIDEO_AUTH"));
			}
		}
	}

}
