/*
 * Shows a five-star rating dialog whose stars light up through a chain of animations, and records
 * the user's choice through NotificationRecorder. bindViews wires the click handlers and starts
 * the entrance sweep. When it ends, the first star pops, and each pop's end either starts the
 * sweep across the row or pops the next star, with the static animStep counter selecting the next
 * stage. The end of the sweep starts an endless glow pulse that is cancelled on detach. Every
 * dismissal is guarded by Analytics.isActivityAlive for the host activity.
 */
package org.cyvolor;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import speedupram.freeclean.boost.junkclean.R;

public class ScoreDialog extends Dialog implements OnClickListener {

	private final String tag = "NewScoreDialog";

	// current step of the star animation chain
	private static int animStep = 0;

	private int retryCount = 0;
	/**
	 * Both stay 0 until bindViews assigns them, after the entrance animation has already been
	 * started.
	 */
	private int activeStarDrawable = 0, inactiveStarDrawable = 0;

	private ImageView starOne, starTwo, starThree, starFour, starFive;
	private ImageButton closeButton;

	private View refuseButton;

	private View rateButton;

	private View sweepView;
	private ImageView glowView;

	private ImageView raysView;

	private TextView scoreText;
	
	/**
	 * Holds the looping glow set so it can be cancelled later.
	 */
	private AnimatorSet animSet;

	interface ScoreCallback {
		
		void onComplete();
	}

	/**
	 * Set only by the rate button; it is invoked from a pop's end once the chain reaches step 5.
	 */
	private ScoreCallback callback;
	private Activity activity;

	public ScoreDialog(Activity context) {

		super(context);
		this.activity = context;
		// animStep is static and shared by all instances, so it is reset here; a value left at 6
		// by an earlier dialog would stop the pop chain from advancing.
		animStep = 0;
		// Touches outside the window do not dismiss the dialog; the buttons handle closing.
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View content = inflater.inflate(R.layout.bt, null);
		// The decor background is made transparent so only the inflated layout is visible.
		getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

		setContentView(content);

		bindViews(content);

	}

	@Override
	public void show() {
		super.show();
	}

	private void bindViews(View root) {

		sweepView = root.findViewById(R.id.nq);
		glowView = root.findViewById(R.id.nr);
		raysView = root.findViewById(R.id.ns);

		scoreText = root.findViewById(R.id.nk);
		starOne = root.findViewById(R.id.nl);
		starTwo = root.findViewById(R.id.nm);
		starThree = root.findViewById(R.id.nn);
		starFour = root.findViewById(R.id.no);
		starFive = root.findViewById(R.id.np);

		starOne.setOnClickListener(this);
		starTwo.setOnClickListener(this);
		starThree.setOnClickListener(this);
		starFour.setOnClickListener(this);
		starFive.setOnClickListener(this);

		closeButton = root.findViewById(R.id.ni);

		refuseButton = root.findViewById(R.id.nu);
		rateButton = root.findViewById(R.id.nv);

		refuseButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		// The animation is started before the drawables below are assigned; they are first needed
		// by the pop callbacks, which run only after the 800 ms entrance animation.
		playEntranceAnimation();

		inactiveStarDrawable = R.drawable.q1;

		activeStarDrawable = R.drawable.q0;
	}

	/**
	 * index is the number of lit stars, 1 to 5, and star one is always lit: index 3 lights stars
	 * one to three. At 5 the dialog marks the rating and opens the store without dismissing. Below
	 * 5 it logs the four-star event, marks the rating and dismisses if the activity is alive.
	 */
	private void showStars(int index) {

		starOne.setImageResource(activeStarDrawable);
		starTwo.setImageResource(index >= 2 ? activeStarDrawable : inactiveStarDrawable);
		starThree.setImageResource(index >= 3 ? activeStarDrawable : inactiveStarDrawable);
		starFour.setImageResource(index >= 4 ? activeStarDrawable : inactiveStarDrawable);
		starFive.setImageResource(index >= 5 ? activeStarDrawable : inactiveStarDrawable);

		if (index >= 5) {
			NotificationRecorder.setRated(getContext(), true);
			RatingHelper.openStore(getContext());
			Analytics.logEvent("Click_GP_Fivestar");
		} else {
			Analytics.logEvent("Click_GP_Fourstar");
			NotificationRecorder.setRated(getContext(), true);
			if (Analytics.isActivityAlive(this.activity)) {
				dismiss();
			}
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Close records the user as not rated before dismissing.
		case R.id.ni:
			NotificationRecorder.setRated(getContext(), false);

			if (Analytics.isActivityAlive(this.activity)) {
				dismiss();
			}
			break;


		case R.id.nl:
			showStars(1);
			break;
		case R.id.nm:
			showStars(2);
			break;
		case R.id.nn:
			showStars(3);
			break;
		case R.id.no:
			showStars(4);
			break;
		case R.id.np:
			// showStars does not dismiss for five stars, so this case dismisses itself.
			showStars(5);
			if (Analytics.isActivityAlive(this.activity)) {
				dismiss();
			}
			break;
		case R.id.nu:
			Analytics.logEvent("Click_GP_Refuse");

			NotificationRecorder.setRated(getContext(), false);

			if (Analytics.isActivityAlive(this.activity)) {
				dismiss();
			}
			break;
		// Rate replays the animation from a clean state: the sweep view back at 0, every star
		// inactive, the glow hidden and the step counter at 0. The completion callback is
		// installed before the replay starts.
		case R.id.nv:

			Analytics.logEvent("Click_GP_Rate");
			sweepView.setTranslationX(0f);
			starOne.setImageResource(R.drawable.q1);
			starTwo.setImageResource(R.drawable.q1);
			starThree.setImageResource(R.drawable.q1);
			starFour.setImageResource(R.drawable.q1);
			starFive.setImageResource(R.drawable.q1);
			glowView.setVisibility(View.GONE);

			animStep = 0;
			callback = new ScoreCallback() {

				@Override
				public void onComplete() {

					// Waits 500 ms after the last pop before opening the store, marking the rating
					// and dismissing.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

							RatingHelper.openStore(getContext());
							NotificationRecorder.setRated(getContext(), true);
							if (Analytics.isActivityAlive(activity)) {
								dismiss();
							}
						}
					}, 500);
				}
			};
			playEntranceAnimation();

			break;

		}

	}

	/**
	 * Shrinks a star to nothing and back to full size over 240 ms, swapping in the active drawable
	 * while it is small, and advances the chain when it ends.
	 */
	private void animateStarPop(final View star) {

		int duration = 240;

		ObjectAnimator scaleX = ObjectAnimator.ofFloat(star, "scaleX", 1f, 0f, 1f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(star, "scaleY", 1f, 0f, 1f);

		scaleX.addUpdateListener(new AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				// The animated value is parsed from its string form, and its absolute value is
				// compared against 0.4, so the swap happens on the shrinking half near zero scale.
				float value = Math.abs(Float.parseFloat(animation.getAnimatedValue().toString()));

				DebugLog.log(tag, "vaule :" + value);
				/**
				 * switch to the active star drawable while the star is shrunk
				 */
				if (value < 0.4) {
					((ImageView) star).setImageResource(activeStarDrawable);
				}

			}
		});

		AnimatorSet starAnimSet = new AnimatorSet();
		starAnimSet.setDuration(duration);
		starAnimSet.play(scaleX).with(scaleY);
		starAnimSet.start();
		starAnimSet.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator a) {
			}

			@Override
			public void onAnimationEnd(Animator a) {

				// Traced from a reset: the first pop ends at 0 and starts the sweep. The sweep's
				// update pops star two and sets step 2. Each later pop ending at 2, 3 or 4 pops
				// the next star. The pop of star five ends at 5 and fires the callback, if any,
				// then the count moves to 6, where chaining stops.
				if (animStep == 0) {
					/**
					 * sweep across the stars
					 */
					animateStarSweep();
				} else if (animStep == 1) {
					animateStarPop(starTwo);
				} else if (animStep == 2) {
					animateStarPop(starThree);
				} else if (animStep == 3) {
					animateStarPop(starFour);
				} else if (animStep == 4) {
					animateStarPop(starFive);

				}

				if (animStep == 5 && callback != null) {
					callback.onComplete();
				}

				// The increment comes after the dispatch, so the branch taken depends on the step
				// value at the moment this pop ended.
				animStep++;

			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

	}

	/**
	 * Slides the sweep view across the row over 1000 ms at linear speed, popping a star as it
	 * passes a threshold, and starts the glow pulse when it ends.
	 */
	private void animateStarSweep() {

		int uiOffset = 3;
		int starWidth = starOne.getWidth();

		// Example: star one at x 0, star five at x 400 and width 80 give 400 − 0 − 40 + 3 = 363
		// px. starWidth / 2 is integer division, so a width of 81 also subtracts 40.
		float deltaX = starFive.getX() - starOne.getX() - (starWidth / 2) + uiOffset;

		// A quarter of the travel; with 363 px each step is 90.75 px.
		final float step = deltaX / 4;

		ObjectAnimator sweepStar = ObjectAnimator.ofFloat(sweepView, "translationX", sweepView.getTranslationX(), sweepView.getTranslationX() + deltaX);
		sweepStar.setDuration(1000);
		sweepStar.setInterpolator(new LinearInterpolator());
		sweepStar.start();

		sweepStar.addUpdateListener(new AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				Float currentValue = (Float) animation.getAnimatedValue();

				DebugLog.log(tag, "currentValue" + currentValue);

				// Compared against the absolute translation; the animStep check and the increment
				// make each pop fire only once even though the update runs on every frame.
				if (currentValue >= step) {

					if (animStep == 1) {
						animateStarPop(starTwo);
						animStep++;
					}
				} else if (currentValue >= step * 2) {
					if (animStep == 2) {
						animateStarPop(starThree);
						animStep++;
					}
				} else if (currentValue >= step * 3) {
					if (animStep == 3) {
						animateStarPop(starFour);
						animStep++;
					}
				} else if (currentValue >= step * 4 - 10) {
					if (animStep == 4) {
						animateStarPop(starFive);
						animStep++;
					}
				}

			}

		});

		sweepStar.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The pulse starts only after the sweep finishes, not after the last star pop.
				startPulse();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}

	private void playEntranceAnimation() {

		Animation sweepStar = AnimationUtils.loadAnimation(getContext(), R.anim.n);
		sweepStar.setInterpolator(new LinearInterpolator());
		sweepStar.setDuration(800);
		sweepView.startAnimation(sweepStar);
		sweepStar.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				animateStarPop(starOne);
			}
		});
	}

	/**
	 * An infinite repeat count loops scale and alpha without end. The set is kept in a field so
	 * onDetachedFromWindow, or the next replay's pulse, can cancel it.
	 */
	private void startPulse() {
		glowView.setVisibility(View.VISIBLE);
		glowView.setAlpha(125);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(glowView, "scaleX", 1, 0f, 1f);
		
		scaleX.setRepeatCount(ValueAnimator.INFINITE);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(glowView, "scaleY", 1, 0f, 1f);
		scaleY.setRepeatCount(ValueAnimator.INFINITE);
		
		ObjectAnimator alpha = ObjectAnimator.ofFloat(glowView, "alpha", 1f, 0f, 1f);
		alpha.setRepeatCount(ValueAnimator.INFINITE);
		
		if (animSet != null) {
			animSet.cancel();
		}
		animSet = new AnimatorSet();
		animSet.play(scaleX).with(scaleY).with(alpha);
		// Each cycle takes 800 ms after a 200 ms start delay, with scale and alpha running
		// together from 1 to 0 and back to 1.
		animSet.setDuration(800);
		animSet.setStartDelay(200);
		animSet.start();

	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing the callback means a pop that ends after detachment cannot start the delayed
		// store step.
		if (callback != null) 
			callback = null;
		if (animSet != null) {
			animSet.cancel();
			animSet = null;
		}
		
	}

}
