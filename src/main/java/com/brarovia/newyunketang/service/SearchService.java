package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.brarovia.newyunketang.utils.FolderFileScanner;
import com.brarovia.newyunketang.utils.LogUtils;

import g.a.h_2;
import g.a.i_2;
import g.a.j_2;
import g.a.l_2;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Only used bound. All work happens in SearchBinder.search.
 */
public class SearchService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		LogUtils.log("启动服务成功");
		return new SearchBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.log("搜索服务创建成功");
	}


	@Override
	public void onDestroy() {
		LogUtils.log("搜索服务关闭");
		super.onDestroy();
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.log("搜索服务开启");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtils.log("关闭服务");
		return super.onUnbind(intent);
	}

	public static class SearchBinder extends Binder {
		private ArrayList<String> results = new ArrayList<>();
		private SearchCallback callback;
		boolean canEmit = true;

		/**
		 * A null callback is ignored, and the previous one stays.
		 */
		public void setCallback(SearchCallback callback) {
			if (callback != null) {
				this.callback = callback;
			}
		}

		public interface SearchCallback {
			void onResult(String path);

			void onResults(ArrayList<String> results);
		}

		public void search(String srcPath, String sign) {
			LogUtils.log("开始搜索");
			Timer timer = new Timer();
			//限制单个结果的发送频率
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					canEmit = true;
				}
			}, 0, 1000 / 60);
			h_2.a(
					new j_2<String>() {
						@Override
						public void subscribe(i_2<String> emitter) {
							LogUtils.log("subscribe");
							ArrayList<String> path =
									FolderFileScanner.getInstance().scan(srcPath, sign, new FolderFileScanner.PathListener() {
										@Override
										public void onPathVisited(String path) {
											if (canEmit && !TextUtils.isEmpty(path)) {
												emitter.onNext(path);
												canEmit = false;
											}
										}
									});
							// results is replaced by the full scan list before completion and is
							// handed over whole in onResults.
							if (results.size() > 0) {
								results.clear();
							}
							results.addAll(path);
							emitter.onComplete();
						}
					})
					.a(io.reactivex.android.b.a.a())
					.b(g.a.v.b.b())
					.a(
							new l_2<String>() {
								@Override
								public void onSubscribe(g.a.p.b d) {
									LogUtils.log("Disposable");
								}

								@Override
								public void onNext(String path) {
									if (callback != null) {
										callback.onResult(path);
									}
								}

								@Override
								public void onError(Throwable e) {
									LogUtils.log("onError" + e.getLocalizedMessage());
									// An error also stops the timer and reports whatever results
									// holds, which may be an earlier scan.
									onComplete();
								}

								@Override
								public void onComplete() {
									LogUtils.log("onComplete");
									timer.cancel();
									if (callback != null) {
										callback.onResults(results);
									}
								}
							});
		}
	}
}
