/*
 * Keeps the player's money and item counts in one shared AssertInfo, stored as JSON text under a
 * single settings key. init must run before assertInfo is read; GameSystem.initSetting calls it.
 */
package me.lc.linklinkchrist.core;

import me.lc.linklinkchrist.entity.AssertInfo;
import me.lc.linklinkchrist.util.GsonHelper;
import me.lc.linklinkchrist.util.ShareSettingUtil;

/* 
 * dynamic management the item count in the pocket.
 *  
 */
public class ShopManager {
	/**
	 * The single shared instance; the private constructor stops other classes from creating more.
	 */
	public static ShopManager instance = new ShopManager();

	private ShopManager() {
	}

	private static final String ASSERT_INFO = "MyAssert";

	public AssertInfo assertInfo;

	/**
	 * Each call writes the whole object as JSON and replaces the previous stored value.
	 */
	public void saveMyAssert() {
		ShareSettingUtil.storeStringSetting(ASSERT_INFO,
				GsonHelper.getJsonString(assertInfo));
	}

	/*
	 * Loads the stored assets, or stores the defaults when none are saved.
	 */
	public void init() {
		String assertStr = ShareSettingUtil.getStringSetting(ASSERT_INFO);
		// A stored text of "null", in any letter case, selects the defaults; any other text is
		// parsed as JSON into an AssertInfo.
		if(assertStr.equalsIgnoreCase("null")){
			setDefault();
		}else{
			assertInfo = (AssertInfo) GsonHelper.getObjectbyJsonString(assertStr, AssertInfo.class);
		}
	}
	/**
	 * The defaults are 500 money, 2 finders, 1 rearrange and 1 timer. They are saved at once, so
	 * the next init parses JSON instead of resetting.
	 */
	private void setDefault(){
		assertInfo=new AssertInfo();
		assertInfo.setMoney(500);
		assertInfo.setFinderCount(2);
		assertInfo.setReArrangeCount(1);
		assertInfo.setTimerCount(1);
		
		saveMyAssert();
	}
}
