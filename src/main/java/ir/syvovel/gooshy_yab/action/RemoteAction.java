package ir.syvovel.gooshy_yab.action;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * a command that the support phone sends by SMS (password#code[#extra]) and the lost phone runs
 */
public abstract class RemoteAction {
	private static Map<Integer, RemoteAction> actionList;
	private int code;
	private boolean extraData;

	public RemoteAction(int code, boolean extraData) {
		this.code = code;
		this.extraData = extraData;
	}

	/**
	 * the command table: each code with its action
	 */
	public static Map<Integer, RemoteAction> getActionList() {
		if (actionList == null) {
			actionList = new HashMap<Integer, RemoteAction>();
			RemoteAction[] actions = { new SendLocationAction(), new LockAction(), new UnLockAction(),
					new RingAction(), new WipeAction(), new FlasherAction(), new CharjAction(),
					new UnSilentAction(), new CallMeAction(), new SmsDivertAction(), new CallDivertAction(),
					new DozdGirRingAction(), new SmsUnDivertAction(), new CallUnDivertAction() };
			for (RemoteAction action : actions)
				actionList.put(action.code, action);
		}
		return actionList;
	}

	public int getCode() {
		return code;
	}

	public boolean hasExtraData() {
		return extraData;
	}

	public String getCommandString(String extra) {
		return extraData ? code + "#" + extra : String.valueOf(code);
	}

	public abstract void execute(Context context, String sender, String extra);

	protected static void call(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(number)));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * plays the phone's default sound of the given type on the given stream
	 */
	protected static MediaPlayer play(Context context, int ringtoneType, int stream, boolean looping) {
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(context, RingtoneManager.getDefaultUri(ringtoneType));
			player.setAudioStreamType(stream);
			player.setLooping(looping);
			player.prepare();
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return player;
	}

	protected static void show(Context context, Class<?> activityClass) {
		Intent intent = new Intent(context, activityClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
