/*
 * Runs the downloads of lesson video files and records each finished file. URL lists arrive by
 * local broadcast, are deduplicated into pendingUrls, and a main-thread handler message turns each
 * one into an Aria download task. Aria reports results back through the listener proxy to
 * onDownloadComplete or onDownloadFailed. A finished file is read through NativeFile into the
 * shared config; its sign and video key then drive either a direct local-video record or an auth
 * request whose answer, in showLocalVideoAuth, stores the lesson and the video. A failed task is
 * retried up to three times before its record is removed.
 */
package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.di.component.DownloadServiceComponent;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.QAView;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dao.LocalLessonManager;
import com.brarovia.video.dao.LocalVideoManager;
import com.brarovia.video.dao.VideoKeyManager;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.local.VideoPathUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadService extends Service implements LocalVideoView, QAView {
	LocalVideoPresenterImpl downloadPresenter;
	QaPresenter authPresenter;
	private Handler handler;
	/**
	 * Replaced, never appended to, on every broadcast, and read by startDownload on the main
	 * thread.
	 */
	private final ArrayList<String> pendingUrls = new ArrayList<>();
	/**
	 * Filled by NativeFile.getFileByte in onDownloadComplete and read right after by
	 * prepareDownload and requestAuth, so those calls rely on it holding the values of the file
	 * just checked.
	 */
	private Config config;
	private BroadcastReceiver downloadReceiver =
			new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// If the extra is absent, pendingUrls keeps the last list and message 10 is
					// still sent, so startDownload runs over that list again.
					if (intent.hasExtra("DownloadService_EXTRA_DOWNLOAD_URL")) {
						ArrayList<String> requestUrls = intent
								.getStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL");
						if (pendingUrls.size() > 0) {
							pendingUrls.clear();
						}
						//去重
						for (String requestUrl : requestUrls) {
							if (!pendingUrls.contains(requestUrl)) {
								pendingUrls.add(requestUrl);
							}
						}
					}
					LogUtils.log("收到的下载链接" + pendingUrls);
					// Message 10 is the only code the handler acts on; it moves the download start
					// onto the main looper.
					handler.sendEmptyMessage(10);
				}
			};

	@Override public IBinder onBind(Intent intent) {
		return null;
	}

	@Override public void onCreate() {
		super.onCreate();
		DownloadServiceComponent.Builder builder = DownloadServiceComponent.builder();
		builder.appComponent(AppModule.getAppComponent());
		builder.downloadModule(new ActivityModule6(this));
		builder.dataModule(new DownloadModule(this));
		// The built component injects into this service; the presenters are used only from later
		// callbacks.
		builder.build().inject(this);
		config = new Config();
		registerReceiver();
		LogUtils.log("创建下载服务");
		handler = new Handler(getMainLooper()) {
			@Override public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 10) {
					startDownload(pendingUrls);
				}
			}
		};
		// Registering routes this service's Aria task events to onDownloadComplete and
		// onDownloadFailed; onDestroy unregisters them again.
		Aria.download(this).register();
	}

	@Override public void onDestroy() {
		unregisterReceiver();
		LogUtils.log("服务关闭");
		Aria.download(this).unRegister();
		super.onDestroy();
	}

	@Override public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.log("服务开启");
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 开始下载
	 *
	 * @param requestUrls 下载链接集合
	 */
	private void startDownload(ArrayList<String> requestUrls) {
		// Aria writes into the folder but does not make it.
		new File(StoragePaths.downloadDir).mkdirs();
		for (String requestUrl : requestUrls) {
			//对链接中的文件名进行URL编码
			String[] urls = requestUrl.split("\\?");
			LogUtils.log("第一次分解=" + Arrays.asList(urls));
			String[] url = urls[0].split("/");
			LogUtils.log("第二次分解=" + Arrays.asList(url));
			String fileName = url[url.length - 1];
			String name = fileName.replace(".vep", "");
			LogUtils.log("name=" + name);
			String encode = "";
			try {
				encode = URLEncoder.encode(name, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Both replacements act on the whole URL: every occurrence of name is swapped, and
			// every "+" becomes "%20", including any in the query.
			String downloadUrl = requestUrl.replace(name, encode).replace("+", "%20");
			LogUtils.log("downloadUrl=" + downloadUrl);
			Aria.download(this).load(downloadUrl)
					.setFilePath(StoragePaths.downloadDir + VideoPathUtils.getFileName(requestUrl), true)
					.create();
		}
	}

	private void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("DownloadService_ACTION_DOWNLOAD_URL");
		LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
	}

	private void unregisterReceiver() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
	}

	public void onDownloadComplete(DownloadTask task) {
		// Only fully downloaded tasks are handled; any other percent leaves the record untouched.
		if (task.getPercent() == 100) {
			LogUtils.log("下载完成" + task.getKey());
			List<DownloadDto> list = DownloadDtoManager.getInstance().loadAll();
			//当前已下载信息的所有数据
			String key = task.getKey().split("\\?")[0];
			for (DownloadDto dto : list) {
				key = decodeUrl(key);
				if (key.equals(dto.getPath())) {
					dto.setCompete(true);
					dto.setLocalName(VideoPathUtils.getFileName(key));
					byte[] fileByte = null;
					//读取下载文件的数据
					if (!TextUtils.isEmpty(task.getFilePath())) {
						// Reading the file also fills config with its sign, video key and seed; a
						// null result marks the file as unusable.
						fileByte = NativeFile.getFileByte(task.getFilePath(), config);
					}
					// An unusable file is cancelled, deleted from the download folder and removed
					// from the database, then the loop moves on.
					if (fileByte == null) {
						Toast.makeText(getApplicationContext(), VideoPathUtils.getFileName(key) + "非法的文件，取消下载",
								Toast.LENGTH_SHORT).show();
						Aria.download(this).load(task.getEntity().getId()).cancel(true);
						File file = new File(
								StoragePaths.downloadDir + VideoPathUtils.getFileName(key));
						file.delete();
						//同时删除数据库记录
						DownloadDtoManager.getInstance().delete(dto);
						continue;
					}
					//能读取到文件数据时，则代表是合法的文件，不是非法文件；
					if (!TextUtils.isEmpty(config.getFileSign()) && TextUtils.isDigitsOnly(config.getFileSign())) {
						dto.setLessonId(Integer.parseInt(config.getFileSign()));
					}
					DownloadDtoManager.getInstance().save(dto);
					//查询本地课程列表中该课次信息，如果不存在就请求鉴权信息，如果存在就直接保存
					prepareDownload(task);
					requestAuth(config.getVideoKey());
				}
			}
		}
	}

	/**
	 * 请求鉴权
	 *
	 * @param videoKey 课节key
	 */
	private void requestAuth(String videoKey) {
		if (TextUtils.isEmpty(videoKey)) {
			return;
		}
		authPresenter.loadQa(videoKey);
	}

	/**
	 * 保存本地视频信息或请求鉴权
	 *
	 * @param task 任务
	 */
	private void prepareDownload(DownloadTask task) {
		String sign = config.getFileSign();
		// Without a numeric sign there is no lesson to look up, so neither a record nor an auth
		// request is made.
		if (TextUtils.isEmpty(sign) || !TextUtils.isDigitsOnly(sign)) {
			return;
		}
		//查询本地课程列表中该课次信息，如果不存在就请求鉴权信息，如果存在就直接保存
		LocalLessonDto localLesson = LocalLessonManager.getInstance().getByLessonId(Integer.parseInt(sign));
		if (localLesson == null) {
			//本地列表不存在
			String deviceId = DeviceIdUtils.getDeviceId(this);
			// A seed of 0 is sent as "1"; any other value is sent as its decimal text.
			String seed = config.getRandomSeed_Enc() == 0 ? "1" : String.valueOf(config.getRandomSeed_Enc());
			downloadPresenter.loadLocalVideoAuth(task, sign, deviceId, seed);
		} else {
			//如果本地存在该课次，那么无需请求鉴权
			//直接保存进数据库
			String filePath = decodeUrl(task.getFilePath());
			LocalVideoDto dto = new LocalVideoDto(filePath, VideoPathUtils.getFileName(filePath),
					Long.parseLong(sign), 0L);
			LocalVideoManager.getInstance().save(dto);
		}
	}

	@Override public void hideLoading2() {

	}


	@Override public void showLocalVideoAuth(DownloadTask task, LocalVideoAuthEntity timeEntity) {
		if (timeEntity.getCode() == 0) {
			List<LocalVideoAuthEntity.LocalVideoAuthInfo> data = timeEntity.getData();
			if (data != null && data.size() > 0) {
				LocalVideoAuthEntity.LocalVideoAuthInfo auth = data.get(0);
				// The file is read again into a local Config rather than the shared field, so the
				// seed and sign come from this task's file.
				Config config = new Config();
				NativeFile.getFileByte(task.getFilePath(), config);
				// The auth id fills both the long and the int lesson fields.
				LocalLessonDto dto = new LocalLessonDto(auth.getId().longValue(), auth.getId().intValue(),
						auth.getVideo_title(),
						auth.getCover(), config.getRandomSeed_Enc(),
						auth.getAuthCode(), 0L, 0, 0, 0, "", auth.getAuth(),
						auth.getTeacherName(), auth.getOnLearn());
				LocalLessonManager.getInstance().save(dto);
				String filePath = decodeUrl(task.getFilePath());
				String sign = config.getFileSign();
				LocalVideoDto dto2 = new LocalVideoDto(filePath, VideoPathUtils.getFileName(filePath),
						Long.parseLong(sign), 0L);
				LocalVideoManager.getInstance().save(dto2);
			}
		}
	}

	public void onDownloadFailed(DownloadTask task, Exception e) {
		if (task == null) {
			return;
		}
		String key = task.getKey();
		// The retry count is kept in the task's extend field; empty or non-numeric text counts as
		// 0.
		String tryNumber = task.getExtendField();
		int number = 0;
		if (!TextUtils.isEmpty(tryNumber) && TextUtils.isDigitsOnly(tryNumber)) {
			number = Integer.parseInt(tryNumber);
		}
		// Example: counts 0, 1 and 2 retry with "1", "2" and "3"; at 3 the task is cancelled, the
		// user is told, and its record is deleted.
		if (number < 3) {
			Aria.download(this).load(task.getEntity().getId()).setExtendField(String.valueOf(number + 1)).reTry();
		} else {
			Toast.makeText(this.getApplicationContext(), VideoPathUtils.getFileName(key) + "下载失败", Toast.LENGTH_SHORT)
					.show();
			Aria.download(this).load(task.getEntity().getId()).cancel(true);
			try {
				key = URLDecoder.decode(key, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			// The record id is the decoded key without its query, matching how paths are compared
			// on completion.
			DownloadDto dto = DownloadDtoManager.getInstance().getById(key.split("\\?")[0]);
			if (dto != null) {
				DownloadDtoManager.getInstance().delete(dto);
			}
		}
	}

	@Override public void showQA(QAEntity qaEntity) {
		// Video keys are saved only for a successful reply that carries data.
		if (qaEntity.getCode() == 0 && qaEntity.getData() != null) {
			//将信息保存进数据库
			VideoKeyManager.getInstance().saveAll(qaEntity.getData());
		}
	}

	@Override public void hideLoading5() {

	}

	public String decodeUrl(String stringUrl) {
		try {
			// Escapes stray "%" and literal "+" first, so URLDecoder neither throws on them nor
			// turns "+" into a space: "a%zz+b%20c" becomes "a%zz+b c". On an exception the partly
			// processed string is returned.
			stringUrl = stringUrl.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
			stringUrl = stringUrl.replaceAll("\\+", "%2B");
			stringUrl = URLDecoder.decode(stringUrl, "utf-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.log("修改后的=" + stringUrl);
		return stringUrl;
	}
}
