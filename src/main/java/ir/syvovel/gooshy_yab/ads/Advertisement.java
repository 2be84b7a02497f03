package ir.syvovel.gooshy_yab.ads;

public class Advertisement {
	private int id;
	private String title;
	private String text;
	private String action;
	private String url;
	private String type;
	private String imageUrl;
	private int minVer;
	private int maxVer;

	public Advertisement(int id, String title, String text, String action, String url, String type, String imageUrl, int minVer, int maxVer) {
		this.id = id;
		this.title = title;
		this.text = text;
		this.action = action;
		this.url = url;
		this.type = type;
		this.imageUrl = imageUrl;
		this.minVer = minVer;
		this.maxVer = maxVer;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getAction() {
		return action;
	}

	public String getURL() {
		return url;
	}

	public String getType() {
		return type;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getMinVer() {
		return minVer;
	}

	public int getMaxVer() {
		return maxVer;
	}
}
