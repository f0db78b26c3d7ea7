/*
 * Plays piano keys through one SoundPool. loadAllSound loads each entity's raw sample on a
 * background thread into keyMap, which maps raw resource id to sample id. playMusic passes each
 * press to a cached thread pool, which looks up the sample and retries play until the pool starts
 * it. The loader and players share keyMap under its own lock. stop releases the pool and sets it
 * to null, and the singleton never creates a new one.
 */
package cn.raldanix;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.util.SparseIntArray;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyAudioUtils_2 {

	/**
	 * Up to 50 samples can sound at the same time before SoundPool stops older streams.
	 */
	private static final int MAX_STREAM = 50;
	private static MyAudioUtils_2 instance = null;
	private Context context;

	private SoundPool soundPool;
	private SparseIntArray keyMap;
	private ExecutorService service = Executors.newCachedThreadPool();

	private MyAudioUtils_2(Context context) {
		keyMap = new SparseIntArray();
		this.context = context;
		soundPool = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * The context from the first call is kept as passed for the singleton's whole life and is used
	 * for every resource lookup.
	 */
	public static MyAudioUtils_2 getInstance(Context context) {
		if (instance == null) {
			synchronized (MyAudioUtils_2.class) {
				if (instance == null) {
					instance = new MyAudioUtils_2(context);
				}
			}
		}
		return instance;
	}

	/** 加载所有的音乐文件 */
	public void loadAllSound(final List<AutoPlayEntity> entities, final SoundPool.OnLoadCompleteListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Loading runs off the caller's thread. The map is cleared first so it holds only
				// this list's keys; players read it under its lock, so they wait until it is filled.
				int voiceId = 0;
				synchronized (keyMap) {
					keyMap.clear();
					for (AutoPlayEntity entity : entities) {
						if (entity.getType() == Piano.PianoKeyType.WHITE) {
							voiceId = context.getResources().getIdentifier("w" + entity.getGroup() + entity.getPosition(),
									"raw", context.getPackageName());
							keyMap.put(voiceId, soundPool.load(context, voiceId, 1));
						} else {
							voiceId = context.getResources().getIdentifier("b" + entity.getGroup() + entity.getPosition(),
									"raw", context.getPackageName());
							keyMap.put(voiceId, soundPool.load(context, voiceId, 1));
						}
					}
				}
				if (listener != null) {
					// This runs after every load call has been issued, but SoundPool may still be
					// decoding, which the retry loop in the play methods allows for. voiceId is
					// the last entity's resource id, or 0 for an empty list.
					listener.onLoadComplete(soundPool, voiceId, 0);
				}
			}
		}).start();
	}

	/** 播放音乐 */
	public void playMusic(final Piano.PianoKeyType type, final int group, final int positionOfGroup) {
		// Always true, so every press is queued.
		boolean isLoadFinish = true;
		if (isLoadFinish) {
			service.execute(new Runnable() {
				@Override
				public void run() {
					switch (type) {
					case BLACK:
						playBlackKeyMusic(group, positionOfGroup);
						break;
					case WHITE:
						playWhiteKeyMusic(group, positionOfGroup);
						break;
					}
				}
			});
		}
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
		int index = group * 7 - 5 + addIndex + positionOfGroup;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("w").append(group).append(positionOfGroup);
		// The name is built the same way the loader builds it, for example "w23". A key missing
		// from the last loaded list gets 0 from SparseIntArray.get, and nothing plays.
		int soundRawId = context.getResources().getIdentifier(stringBuilder.toString(), "raw",
				context.getPackageName());

		int sampleId;
		synchronized (keyMap) {
			sampleId = keyMap.get(soundRawId);
		}
		// 重试直到播放成功
		while (sampleId != 0) {
			// play() returns a stream id, or 0 while the sample is still loading. The loop retries
			// every 10 ms until it starts; a key with no loaded sample (0) is not played.
			if (soundPool.play(sampleId, 1, 1, 1, 0, 1) != 0)
				break;
			SystemClock.sleep(10);
		}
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
		int index = group * 4 - 3 + addIndex + positionOfGroup;

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("b").append(group).append(positionOfGroup);
		int soundRawId = context.getResources().getIdentifier(stringBuilder.toString(), "raw",
				context.getPackageName());

		int sampleId;
		synchronized (keyMap) {
			sampleId = keyMap.get(soundRawId);
		}
		// 重试直到播放成功
		while (sampleId != 0) {
			if (soundPool.play(sampleId, 1, 1, 1, 0, 1) != 0)
				break;
			SystemClock.sleep(10);
		}
	}

	/** 停止 */
	public void stop() {
		// After this, keyMap is empty and the pool reference is null.
		soundPool.release();
		soundPool = null;
		keyMap.clear();
	}

}
