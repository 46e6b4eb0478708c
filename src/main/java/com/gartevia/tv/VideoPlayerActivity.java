/*
 * Plays an HLS stream through an ExoPlayer whose own controller is turned off, so the screen's
 * buttons and seek bar drive it. One main-thread handler carries two jobs: a runnable that hides
 * the control panel and top bar four seconds after the last user interaction, and one that
 * refreshes the time text and seek bar every second from the player's position. onCreate inflates
 * the binding and wires the listeners, then builds and starts the player. The click listeners read
 * player, which initializeLogic sets within the same onCreate. onDestroy clears the handler before
 * it releases the player.
 */
package com.gartevia.tv;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * Plays the stream that GetUrlActivity or ChannelsActivity hands over: "Data" the stream URL,
 * "Name" the title, "Time" the start position in milliseconds and "url" the item's watch page
 * (empty for a live channel). The screen's own controls drive the player; they hide a few seconds
 * after the last key or touch.
 */
public class VideoPlayerActivity extends AppCompatActivity {

	private VideoPlayerBinding binding;

	private SimpleExoPlayer player;
	/**
	 * Bound to the main looper so both runnables touch views on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable hideRunnable;
	private Runnable progressRunnable;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = VideoPlayerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(_savedInstanceState);
		initializeLogic();
	}

	private void initialize(Bundle _savedInstanceState) {
		hideRunnable = new Runnable() {
			@Override
			public void run() {
				binding.controllerPanel.setVisibility(View.GONE);
				binding.topBar.setVisibility(View.GONE);
			}
		};
		progressRunnable = new Runnable() {
			@Override
			public void run() {
				_updateProgress();
				// Reposts itself, so the refresh runs once a second until onDestroy removes all
				// callbacks.
				handler.postDelayed(progressRunnable, 1000);
			}
		};
		binding.bgPlayPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only flips play-when-ready; the icons change through the player listener's
				// onPlayWhenReadyChanged.
				player.setPlayWhenReady(!player.getPlayWhenReady());
			}
		});
		binding.bgRewind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Clamped at zero: at 4000 ms a rewind seeks to 0, not to -6000.
				player.seekTo(Math.max(0, player.getCurrentPosition() - 10000));
				_updateProgress();
			}
		});
		binding.bgForward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				player.seekTo(player.getCurrentPosition() + 10000);
				// Refreshes at once rather than waiting up to a second for progressRunnable.
				_updateProgress();
			}
		});
		binding.btnServers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_browser(getIntent().getStringExtra("url"));
			}
		});
		binding.videoSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _seekBar, int _progress, boolean _fromUser) {
				// Only drags by the user seek. setProgress calls from _updateProgress also reach
				// this callback, with _fromUser false, and are ignored; otherwise each refresh
				// would seek the player to where it already is.
				if (_fromUser) {
					player.seekTo(_progress);
					_updateProgress();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar _seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar _seekBar) {
			}
		});
	}

	private void initializeLogic() {
		binding.txtTitle.setText(getIntent().getStringExtra("Name"));
		binding.txtTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		// A live channel comes without a watch page: it gets the live badge and no servers button.
		if (getIntent().getStringExtra("url").equals("")) {
			binding.txtLiveBadge.setVisibility(View.VISIBLE);
			binding.btnServers.setVisibility(View.GONE);
		} else {
			binding.txtLiveBadge.setVisibility(View.GONE);
			binding.btnServers.setVisibility(View.VISIBLE);
		}
		player = new SimpleExoPlayer.Builder(this).build();
		// The view's built-in controller is off, so only this screen's panel controls playback.
		binding.videoView.setUseController(false);
		binding.videoView.setPlayer(player);
		player.addListener(new Player.Listener() {
			@Override
			public void onPlayWhenReadyChanged(boolean _playWhenReady, int _reason) {
				_updatePlayIcon();
			}

			@Override
			public void onPlayerError(PlaybackException _error) {
				SketchwareUtil.showMessage(getApplicationContext(), "تعذر تشغيل البث: ".concat(_error.getMessage()));
			}
		});
		// The URL in "Data" is always built as an HLS source fetched over HTTP. The second
		// argument is the start position, so "Time" must parse as a decimal long, such as "0" from
		// the channels screen.
		player.setMediaSource(new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(getIntent().getStringExtra("Data"))), Long.parseLong(getIntent().getStringExtra("Time")));
		player.prepare();
		player.setPlayWhenReady(true);
		// Sets the icons straight from the current state instead of waiting for a listener
		// callback.
		_updatePlayIcon();
		_showControls();
		// Starts the once-a-second progress loop.
		handler.post(progressRunnable);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		_showControls();
	}

	@Override
	protected void onDestroy() {
		// Removing every callback first stops the progress loop and the hide timer before the
		// player they read is released.
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	public void _showControls() {
		binding.controllerPanel.setVisibility(View.VISIBLE);
		binding.topBar.setVisibility(View.VISIBLE);
		// Cancelling the pending hide before posting a new one makes each interaction restart the
		// four-second countdown; without it an earlier post would hide the controls early.
		handler.removeCallbacks(hideRunnable);
		handler.postDelayed(hideRunnable, 4000);
	}

	public void _updatePlayIcon() {
		boolean playing = player.getPlayWhenReady();
		binding.btnPlayPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
		binding.centerPlayIcon.setVisibility(playing ? View.GONE : View.VISIBLE);
	}

	public void _updateProgress() {
		long position = player.getCurrentPosition();
		long duration = player.getDuration();
		// A live stream or a duration not yet known gives TIME_UNSET, so only the position is
		// shown and the seek bar keeps its last values.
		if (duration == C.TIME_UNSET) {
			binding.txtTimeDisplay.setText(_time(position));
		} else {
			// Max and progress are in milliseconds, the same unit the seek-bar listener passes to
			// seekTo.
			binding.videoSeekbar.setMax((int) duration);
			binding.txtTimeDisplay.setText(_time(position).concat(" / ").concat(_time(duration)));
			binding.videoSeekbar.setProgress((int) position);
		}
	}

	public String _time(long _ms) {
		// Whole seconds: 3725000 ms gives 3725 s, shown as 01:02:05. Hours are not wrapped, so
		// 90000 s shows as 25:00:00.
		long seconds = _ms / 1000;
		return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	public void _browser(final String _url) {
		if (_url != null && !_url.trim().isEmpty()) {
			String cleanUrl = _url.trim();
			if (!cleanUrl.startsWith("http://") && !cleanUrl.startsWith("https://")) {
				cleanUrl = "https://" + cleanUrl;
			}
			// Any exception from building or launching the custom tab is caught, so the player
			// screen stays as it is.
			try {
				CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				builder.setToolbarColor(Color.parseColor("#FF5252"));
				builder.setShowTitle(true);
				builder.build().launchUrl(this, Uri.parse(cleanUrl));
			} catch (Exception e) {
			}
		}
	}
}
