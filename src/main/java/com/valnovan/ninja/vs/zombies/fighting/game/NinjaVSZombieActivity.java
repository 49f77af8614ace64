/*
 * Runs the game full screen inside an Android activity. onCreate reads a saved flag, builds the
 * game around a GameCallbacks bridge, places the game view in a relative layout and makes an SDK
 * activation call. A full wake lock is taken in onResume and dropped in onPause, so the screen
 * stays on only while the activity is in front. Helper methods answer network queries and show an
 * OK dialog. A result for request code 1 either turns on the game's desktop mode or closes the
 * activity.
 */
package com.valnovan.ninja.vs.zombies.fighting.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.melsarix.game.NinzomGame;
import com.badlogic.gdx.backends.android.AndroidApplication;

public class NinjaVSZombieActivity extends AndroidApplication {

	private RelativeLayout	layout;
	 GameCallbacks	callbacks;
	 SharedPreferences prefs;		
	
	private PowerManager.WakeLock wakeLock;
	private boolean connectToSdk = false;

	/**
	 * Returns a constant; GameCallbacks.isPaused passes this value straight to the game.
	 */
	public static boolean isAllowed() {
		return true;
	}

	protected Handler handler = new Handler() {
		
	};

	// setting up the gui
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		layout = new RelativeLayout(this);

		// Opens the preferences file in private mode (0); the flag reads as false when the key has
		// never been written.
		prefs = this.getSharedPreferences("ConnectToSdk",0);
		connectToSdk = prefs. getBoolean("CONNECTTOSDK",false);

		// Called before setContentView, as Android requires when requesting window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // for fullscreen
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); // clear the force-not-fullscreen flag

		// The callbacks need both the activity and the handler, so they are built before the game
		// that uses them.
		callbacks = new GameCallbacks(this, handler);
		NinzomGame game = new NinzomGame(callbacks);
		View gameView = initializeForView(game, false);
		
		// to keep the screen from locking
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock is only created here; onResume acquires it and onPause releases it, so each
		// release follows one acquire.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");

		RelativeLayout.LayoutParams gameViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		gameViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		gameViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layout.addView(gameView, gameViewParams);	
		
		setContentView(layout);

		// SDK activation
			try {
				// Any exception from activation is printed and then ignored, so the game still
				// starts when the call fails.
				com.biscoot.activation.a_2.a("YOUR_APP_ID");
			} catch (Exception e) {
				System.out.println(e.toString());
			} 

	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		switch (requestCode){
			case 1:
				// Results other than OK or canceled leave the state unchanged, and other request
				// codes are ignored.
				if(resultCode==RESULT_OK){
					NinzomGame.desktopMode=true;
				}
				
				if(resultCode==RESULT_CANCELED){
					this.finish();
				}
				break;
		}	
	}

	public final boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// Only checks that an active network is reported; its connection state is not queried.
		if (networkInfo != null) {
			return true;
		}
		return false;
	}


	@Override
	protected void onResume() {
		super.onResume();
		wakeLock.acquire();
	}

	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Builds and shows the dialog at once, so it must run on the UI thread; GameCallbacks.quit
	 * posts its call through its UI handler for this reason.
	 */
	public final void showMessage(final String message) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Ninza Vs Zombie");
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
					@Override
					public final void onClick(DialogInterface dialog, int which) {
						// Dismisses the dialog only; it takes no other action.
						dialog.dismiss();

					}
				});
		alertDialogBuilder.show();
	}

}
