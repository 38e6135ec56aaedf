package logic;

public class Splash {
	
	String splashURL;
	String bannerURL;
	String Ticker;
	
	public String getBannerURL() {
		return bannerURL;
	}
	public void setBannerURL(String bannerURL) {
		this.bannerURL = bannerURL;
	}
	public String getSplashURL() {
		return splashURL;
	}
	public void setSplashURL(String splashURL) {
		this.splashURL = splashURL;
	}
	public String getTicker() {
		return Ticker;
	}
	public void setTicker(String ticker) {
		Ticker = ticker;
	}

}
