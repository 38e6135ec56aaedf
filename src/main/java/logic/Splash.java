/*
 * Plain holder for one ticker entry's text, splash image URL and banner URL, filled by
 * ProcessSplashList.
 */
package logic;

public class Splash {
	
	String splashURL;
	String bannerURL;
	String ticker;
	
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
		return ticker;
	}
	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

}
