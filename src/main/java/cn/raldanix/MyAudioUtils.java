/*
 * Plays a piano key by finding a raw resource named from the key colour, group and position, then
 * playing it with a new MediaPlayer on a new thread for each press. loadAllSound does no loading
 * and reports completion at once, and stop does nothing. The singleton keeps only the application
 * context.
 */
package cn.raldanix;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

import java.io.IOException;
import java.util.List;

public class MyAudioUtils {

	private static MyAudioUtils instance = null;
	private Context context;

	private MyAudioUtils(Context context) {
		// Keeps the application context, so the singleton does not hold on to the activity that
		// created it.
		this.context = context.getApplicationContext();
	}

	/**
	 * Only the first call's context is used; later calls return the same instance and ignore their
	 * argument.
	 */
	public synchronized static MyAudioUtils getInstance(Context context) {
		if (instance == null) {
			synchronized (MyAudioUtils.class) {
				if (instance == null) {
					instance = new MyAudioUtils(context);
				}
			}
		}
		return instance;
	}

	public void loadAllSound(List<AutoPlayEntity> entities, final SoundPool.OnLoadCompleteListener listener) {
		// Each key's raw sound is opened when it is played, so the sounds are ready at once.
		if (listener != null) {
			// The listener gets a null pool and zero ids, so it may only treat the call as a
			// signal that loading is done.
			listener.onLoadComplete(null, 0, 0);
		}
	}

	/** 播放音乐 */
	public void playMusic(Piano.PianoKeyType type, int group, int positionOfGroup) {
		switch (type) {
		case BLACK:
			playBlackKeyMusic(group, positionOfGroup);
			break;
		case WHITE:
			playWhiteKeyMusic(group, positionOfGroup);
			break;
		}
	}

	public void stop() {
	}

	/** 播放白键音乐 */
	private void playWhiteKeyMusic(final int group, final int positionOfGroup) {
		/*
		 * 1.确定位置 白键第一个从下标为5的位置开始 2.计算位置 每一组白键为7个，减去下标为5到下标为0、到下标为2的位置，以7个为单位增
		 * 3.得出当前索引位置。 4.取出对应的音乐。 5.播放音乐。
		 */
		int addIndex = 0;
		if (group == 0) {
			addIndex = 5;
		}
		final int index = group * 7 - 5 + addIndex + positionOfGroup;
		new Thread(new Runnable() {
			@Override
			public void run() {
				StringBuilder stringBuilder = new StringBuilder();
				// The resource name joins colour, group and position, so group 2, position 3 gives
				// "w23". If no such raw resource exists, getIdentifier returns 0 and
				// openRawResourceFd throws Resources.NotFoundException, which the catches below do
				// not handle.
				stringBuilder.append("w").append(group).append(positionOfGroup);
				final int soundRawId = context.getResources().getIdentifier(stringBuilder.toString(), "raw",
						context.getPackageName());

				AssetFileDescriptor file = context.getResources().openRawResourceFd(soundRawId);// 这里因为是原生的资源，需要作此操作
				MediaPlayer mediaPlayer;
				try {
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
					mediaPlayer.prepare();
					mediaPlayer.start();
					// The player is released after 1500 ms, so any sample longer than that is cut
					// off. Each press ties up its own thread for that long.
					Thread.sleep(500 * 3);// 线程休眠1500毫秒
					mediaPlayer.release();
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	/** 播放黑键音乐 */
	private void playBlackKeyMusic(final int group, final int positionOfGroup) {
		/*
		 * 1.确定位置 黑键第一个从下标为3的位置开始 2.计算位置 每一组黑键为4个，减去下标为3到下标为3、到下标为1的位置，以4个为单位增
		 * 3.得出当前索引位置。 4.取出对应的音乐。 5.播放音乐。
		 */
		int addIndex = 0;
		if (group == 0) {
			addIndex = 3;
		}
		final int index = group * 4 - 3 + addIndex + positionOfGroup;

		new Thread(new Runnable() {
			@Override
			public void run() {
				StringBuilder stringBuilder = new StringBuilder();
				// Black keys use a "b" prefix, so group 0, position 1 opens "b01".
				stringBuilder.append("b").append(group).append(positionOfGroup);
				final int soundRawId = context.getResources().getIdentifier(stringBuilder.toString(), "raw",
						context.getPackageName());

				AssetFileDescriptor file = context.getResources().openRawResourceFd(soundRawId);// 这里因为是原生的资源，需要作此操作
				MediaPlayer mediaPlayer;
				try {
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
					mediaPlayer.prepare();
					mediaPlayer.start();
					Thread.sleep(500 * 3);// 线程休眠1500毫秒
					mediaPlayer.release();
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

}
