/*
 * Shows a cached splash advert inside GuideActivity, then sends the user on to login or the main
 * screen. setview reads the stored AdvertInfo. If there is none, or its picture URL is empty, it
 * opens LoginActivity (logged out) or MainActivity (logged in) and finishes the activity at once.
 * Otherwise Glide loads the picture, and only when it is ready does a countdown start. The Timer
 * thread sends ticks to a Handler, which navigates when the count runs out; the skip row and the
 * picture itself can navigate sooner. GuideActivity calls Exit through the listener registered in
 * the constructor, which cancels the countdown.
 */
package cn.com.ralrinix.parentchart.view.GuidView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.GuideActivity;
import cn.com.ralrinix.parentchart.activity.LiveDetailActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.Renxiaomiactivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.activity.YouShengxiaoWebViewActivity;
import cn.com.ralrinix.parentchart.bean.AdvertInfo;
import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferencesAdinfo;
import cn.com.ralrinix.parentchart.util.BTPreferencesServiceWrapinfo;
import cn.com.ralrinix.parentchart.util.LoginUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.Timer;
import java.util.TimerTask;

public class AdvertView extends RelativeLayout implements GuideActivity.RefreshExitListener {
	private LayoutInflater inflater;
	private Activity activity;
	private View view;
	private AdvertInfo info;
	private ImageView imgAd;
	private LinearLayout ll_jump;
	private Bundle bun;

	/**
	 * The context must be a GuideActivity: it is cast to Activity for navigation and finishing,
	 * and to GuideActivity to register this view as its exit listener. The shared bun bundle
	 * carries isJump=true to LoginActivity on every login route taken from this view.
	 */
	public AdvertView(Context context) {
		super(context);
		this.activity = (Activity) context;
		inflater = LayoutInflater.from(context);
		((GuideActivity) context).setlistner(this);
		bun = new Bundle();
		bun.putBoolean("isJump", true);
	}


	/**
	 * On the no-advert paths, the next screen has already been started and the activity finished
	 * before the inflated view is returned.
	 */
	public View setview() {
		view = inflater.inflate(R.layout.advert_view, null);
		imgAd = (ImageView) view.findViewById(R.id.img_advert);
		ll_jump = (LinearLayout) view.findViewById(R.id.ll_jump);
		// The advert is shown only when stored info exists and its picUrl is non-empty. Either
		// missing case falls through to the same immediate login-or-main redirect.
		if (BTPreferencesAdinfo.getInstance(activity).getInfo() != null) {
			info = BTPreferencesAdinfo.getInstance(activity).getInfo();
			if (info.getPicUrl() != null && !TextUtils.isEmpty(info.getPicUrl())) {
				ll_jump.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The timer exists only after the image has loaded, so a skip tapped
						// before that finds it null.
						if (timer != null) {
							timer.cancel();
						}
						if (!LoginUtil.isLogin(activity)) {
							ActivityJump.jumpActivity(activity, LoginActivity.class, bun);
						} else {
							ActivityJump.jumpActivity(activity, MainActivity.class);
						}
						activity.finish();
					}
				});
				Glide.with(activity.getApplicationContext())
						.load(info.getPicUrl())
						.into(new GlideDrawableImageViewTarget(imgAd) {
							      @Override
							      public void onResourceReady(GlideDrawable resource,
							                                  GlideAnimation<? super GlideDrawable> anim) {
								      // If the user skipped while the image was loading, the
								      // activity is finishing. Returning here keeps the countdown
								      // from starting, so no later tick navigates from a finished
								      // activity.
								      if (activity.isFinishing()) {
									      return;
								      }
								      super.onResourceReady(resource, anim);
								      // The countdown starts only once the picture is on screen,
								      // so the full wait is spent showing the advert.
								      RunTimer();
								      imgAd.setOnClickListener(new OnClickListener() {
									      @Override
									      public void onClick(View view) {
										      // The timer is set by this point, because this
										      // listener is attached right after RunTimer.
										      timer.cancel();
										      // refType picks the destination. 5 opens refH5Url in
										      // WebViewActivity with from=advert. 4 opens
										      // Renxiaomiactivity. 13 saves the content and
										      // landing URLs to BTPreferencesServiceWrapinfo, then
										      // opens YouShengxiaoWebViewActivity with no extras.
										      // 14 opens the live detail for refId and does not
										      // finish this activity. Any other value acts like
										      // the skip row.
										      if (info.getRefType() == 5) {
											      Bundle bundle = new Bundle();
											      bundle.putString("url", info.getRefH5Url());
											      bundle.putString("from", "advert");
											      ActivityJump.jumpActivity(activity, WebViewActivity.class, bundle);
											      activity.finish();
										      } else if (info.getRefType() == 4) {
											      ActivityJump.jumpActivity(activity, Renxiaomiactivity.class);
											      activity.finish();
										      } else if (info.getRefType() == 13) {
											      ServiceWrapConfig oldServiceWrapConfig = new ServiceWrapConfig();
											      oldServiceWrapConfig.setServiceWrapContentUrl(info.getRefH5Url());
											      oldServiceWrapConfig.setServiceWrapLandingUrl(info.getLandingUrl());
											      BTPreferencesServiceWrapinfo.getInstance(getContext())
													      .setInfo(oldServiceWrapConfig);
											      ActivityJump.jumpActivity((Activity) getContext(),
													      YouShengxiaoWebViewActivity.class);
											      activity.finish();
										      } else if (info.getRefType() == 14) {
											      LiveDetailActivity.startMe(getContext(), info.getRefId());
										      } else {
											      if (!LoginUtil.isLogin(activity)) {
												      ActivityJump.jumpActivity(activity, LoginActivity.class, bun);
											      } else {
												      ActivityJump.jumpActivity(activity, MainActivity.class);
											      }
											      activity.finish();
										      }
									      }
								      });
							      }
						      }

						);
			} else {
				if (!LoginUtil.isLogin(activity)) {
					ActivityJump.jumpActivity(activity, LoginActivity.class, bun);
				} else {
					ActivityJump.jumpActivity(activity, MainActivity.class);
				}
				activity.finish();
			}
		} else {
			if (!LoginUtil.isLogin(activity)) {
				ActivityJump.jumpActivity(activity, LoginActivity.class, bun);
			} else {
				ActivityJump.jumpActivity(activity, MainActivity.class);
			}
			activity.finish();
		}

		return view;
	}

	/**
	 * Countdown value; it is decremented on the Timer thread and read by the handler.
	 */
	private int time = 3;
	private Timer timer;
	/**
	 * The Handler uses the looper of the thread that constructs the view, so navigation runs there
	 * rather than on the Timer thread. time starts at 3 and the first tick fires at 0 ms, so time
	 * goes 2, 1, 0, -1. The -1 tick, about 3000 ms after start, cancels the timer and opens login
	 * or main.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if (time < 0) {
						timer.cancel();
						if (!LoginUtil.isLogin(activity)) {
							ActivityJump.jumpActivity(activity, LoginActivity.class, bun);
						} else {
							ActivityJump.jumpActivity(activity, MainActivity.class);
						}
						activity.finish();
					}
					break;
			}
		}
	};

	/**
	 * Schedules a tick immediately and then every 1000 ms. Each tick only decrements time and
	 * posts message 1; the handler does the time check.
	 */
	public void RunTimer() {
		timer = new Timer();
		TimerTask tt = new TimerTask() {
			@Override
			public void run() {
				time--;
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);
			}
		};
		timer.schedule(tt, 0, 1000);
	}


	/**
	 * Does nothing if the image never loaded, because the timer is then null; otherwise it stops
	 * any further tick from navigating.
	 */
	@Override
	public void Exit() {
		if (timer != null) {
			timer.cancel();
		}
	}
}
