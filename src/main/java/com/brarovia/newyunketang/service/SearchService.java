/*
 * Scans a folder in the background for a bound client and streams its findings back. Each bind
 * returns a new SearchBinder; search() runs FolderFileScanner on an RxJava io thread and passes
 * visited paths to the callback on the main thread, at most one per timer tick. When the scan
 * ends, the full result list goes to onResults, and the timer is stopped.
 */
package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.brarovia.newyunketang.utils.FolderFileScanner;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		LogUtils.log("启动服务成功");
		// A fresh binder per bind means callback and results are not shared between bindings.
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
		/**
		 * Refilled with the scanner's full list at the end of each search and handed to onResults.
		 */
		private ArrayList<String> results = new ArrayList<>();
		private SearchCallback callback;
		/**
		 * Cleared after each emitted path and set again by the timer, which limits how often
		 * onResult fires.
		 */
		boolean canEmit = true;

		public void setCallback(SearchCallback callback) {
			// A null callback is ignored and the previous one is kept.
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
			Observable.create(
					new ObservableOnSubscribe<String>() {
						@Override
						public void subscribe(ObservableEmitter<String> emitter) {
							LogUtils.log("subscribe");
							ArrayList<String> path =
									FolderFileScanner.getInstance().scanFiles(srcPath, sign, new FolderFileScanner.PathListener() {
										@Override
										public void onPathVisited(String path) {
											if (canEmit && !TextUtils.isEmpty(path)) {
												emitter.onNext(path);
												canEmit = false;
											}
										}
									});
							if (results.size() > 0) {
								results.clear();
							}
							// The list replaces the previous search's results only after scanFiles
							// returns.
							results.addAll(path);
							emitter.onComplete();
						}
					})
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.subscribe(
							new Observer<String>() {
								@Override
								public void onSubscribe(io.reactivex.disposables.Disposable d) {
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
									// An error is handled as completion, so the timer is cancelled
									// and the callback still gets the current results list.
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
