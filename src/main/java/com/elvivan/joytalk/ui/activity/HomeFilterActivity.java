/*
 * Edits a HomeFilterParam handed over by a Fragment and returns it. initArgument reads the
 * parameter, and initDataView seeds the tag views and range bars from it. Confirm writes every
 * selection back, saves the parameter through AppConfig.setHomeFilter and returns it with
 * RESULT_OK under the same extra key. Reset changes only the widgets, not mFilterParam. For users
 * who are not VIP, a vipMask overlay routes taps through a verify dialog and then a VIP dialog.
 * "user_info" events from LiveEventBus keep the mask's visibility current.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.data.FilterTagBean;
import com.elvivan.joytalk.data.HomeFilterParam;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.HomeFilterActivityBinding;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.dialog.UserVipDialog;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterActivity extends BaseVMActivity<HomeFilterActivityBinding, BaseViewModel> {
	private HomeFilterParam mFilterParam;
	private UserInfoData    mUserInfo;
	
	/**
	 * These bounds serve both as the tick range of the two range bars and as the targets of reset:
	 * age 18 to 50, height 140 to 240.
	 */
	private int ageMin    = 18;
	private int ageMax    = 50;
	private int heightMin = 140;
	private int heightMax = 240;
	private UserVerifyTipDialog mVerifyTipDialog;
	
	/**
	 * The extra key is the class's simple name, the same key initArgument reads and the result
	 * bundle uses.
	 */
	public static void show(Fragment fragment, HomeFilterParam filterParam, int requestCode) {
		Intent intent = new Intent(fragment.getContext(), HomeFilterActivity.class);
		intent.putExtra(HomeFilterParam.class.getSimpleName(), filterParam);
		fragment.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected BaseActivity.StatusBarStyle initStatusBar() {
		return BaseActivity.StatusBarStyle.FULLDARK;
	}
	
	@Override
	protected void initArgument(Bundle bundle) {
		super.initArgument(bundle);
		mFilterParam = (HomeFilterParam)bundle.getSerializable(HomeFilterParam.class.getSimpleName());
		// This account snapshot decides the VIP mask in initView; the "user_info" observer
		// replaces it later.
		mUserInfo = AppAccountHelper.get().getAccountInfo();
	}
	
	@Override
	protected void initView() {
		super.initView();
		// The labels start from the saved parameter; the range-bar listeners below then rewrite
		// them whenever a pin moves.
		binding.ageBlock.setText(String.format("%s岁-%s岁", mFilterParam.age1, mFilterParam.age2));
		binding.heightBlock.setText(String.format("%scm-%scm", mFilterParam.height1, mFilterParam.height2));
		binding.age.setOnRangeBarChangeListener((rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue) -> binding.ageBlock.setText(String.format("%s岁-%s岁", leftPinValue, rightPinValue)));
		binding.height.setOnRangeBarChangeListener((rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue) -> binding.heightBlock.setText(String.format("%scm-%scm", leftPinValue, rightPinValue)));
		binding.reset.setOnClickListener(view -> {
			// Reset moves the pins to the full span, for example ages 18 to 50. The parameter
			// keeps its old values until confirm is tapped.
			binding.age.setRangePinsByValue(ageMin, ageMax);
			binding.height.setRangePinsByValue(heightMin, heightMax);
			binding.filterSexView.reset();
			binding.educational.reset();
			binding.liveness.reset();
			binding.placeOfResidence.reset();
			binding.domicile.reset();
			binding.starSign.reset();
			ToastUtil.toastShortMessage("已重置");
		});
		// Confirm copies every widget back into mFilterParam. Range pins return strings, which are
		// parsed to ints, and multi-select tags are flattened into lists of their value strings.
		binding.comfirm.setOnClickListener(view -> {
			FilterTagBean singleResultData = binding.filterSexView.getSingleResultData();
			mFilterParam.gender = singleResultData.getValue();
			mFilterParam.age1 = Integer.parseInt(binding.age.getLeftPinValue());
			mFilterParam.age2 = Integer.parseInt(binding.age.getRightPinValue());
			mFilterParam.height1 = Integer.parseInt(binding.height.getLeftPinValue());
			mFilterParam.height2 = Integer.parseInt(binding.height.getRightPinValue());
			List<FilterTagBean> multipleResultData = binding.educational.getMultipleResultData();
			List<String> educations = new ArrayList<>();
			for (FilterTagBean filterTagBean : multipleResultData) {
				educations.add(filterTagBean.getValue());
			}
			mFilterParam.educations = educations;
			FilterTagBean singleResultData1 = binding.liveness.getSingleResultData();
			mFilterParam.active = singleResultData1.getValue();
			FilterTagBean singleResultData2 = binding.placeOfResidence.getSingleResultData();
			mFilterParam.mCityCode = singleResultData2.getValue();
			FilterTagBean singleResultData3 = binding.domicile.getSingleResultData();
			mFilterParam.mRegisterCityCode = singleResultData3.getValue();
			List<FilterTagBean> multipleResultData1 = binding.starSign.getMultipleResultData();
			List<String> starSign = new ArrayList<>();
			for (FilterTagBean filterTagBean : multipleResultData1) {
				starSign.add(filterTagBean.getValue());
			}
			mFilterParam.starSign = starSign;
			// The filter is saved through AppConfig and also returned to the calling fragment as
			// the activity result.
			AppConfig.setHomeFilter(mFilterParam);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable(HomeFilterParam.class.getSimpleName(), mFilterParam);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		});
		// The mask's click listener is attached only here, for a user who is not VIP when the
		// screen opens.
		if(mUserInfo.getIsVip()){
			binding.vipMask.setVisibility(View.GONE);
		}else {
			binding.vipMask.setVisibility(View.VISIBLE);
			binding.vipMask.setOnClickListener(view -> isVipAction());
		}
		initDataView();
	}
	
	/**
	 * Each tag carries a label, a value and a selected flag derived from the current parameter.
	 * Gender uses "1" and "0", activity uses "1" to "3", and both location filters use "0" and
	 * "1". The education and star sign values equal their labels.
	 */
	private void initDataView(){
		List<FilterTagBean> sexTags = new ArrayList<>();
		sexTags.add(new FilterTagBean("男生","1","1".equals(mFilterParam.gender)));
		sexTags.add(new FilterTagBean("女生","0","0".equals(mFilterParam.gender)));
		binding.filterSexView.setData(sexTags);
		binding.age.setTickStart(ageMin);
		binding.age.setTickEnd(ageMax);
		binding.age.setFormatter(value -> value+"岁");
		// The pins go to the saved values inside the tick range set just above, for example 18 to
		// 50 for age.
		binding.age.setRangePinsByValue(mFilterParam.age1,mFilterParam.age2);
		binding.height.setTickStart(heightMin);
		binding.height.setTickEnd(heightMax);
		binding.height.setFormatter(value -> value+"cm");
		binding.height.setRangePinsByValue(mFilterParam.height1,mFilterParam.height2);
		List<FilterTagBean> educationTags = new ArrayList<>();
		// mFilterParam.educations, like starSign below, must be non-null here, because contains is
		// called on it.
		educationTags.add(new FilterTagBean("大专以下","大专以下",mFilterParam.educations.contains("大专以下")));
		educationTags.add(new FilterTagBean("大专","大专",mFilterParam.educations.contains("大专")));
		educationTags.add(new FilterTagBean("本科","本科",mFilterParam.educations.contains("本科")));
		educationTags.add(new FilterTagBean("硕士","硕士",mFilterParam.educations.contains("硕士")));
		educationTags.add(new FilterTagBean("博士","博士",mFilterParam.educations.contains("博士")));
		binding.educational.setData(educationTags);
		List<FilterTagBean> livenessTags = new ArrayList<>();
		livenessTags.add(new FilterTagBean("最近一天","1","1".equals(mFilterParam.active)));
		livenessTags.add(new FilterTagBean("最近一周","2","2".equals(mFilterParam.active)));
		livenessTags.add(new FilterTagBean("最近一月","3","3".equals(mFilterParam.active)));
		binding.liveness.setData(livenessTags);
		List<FilterTagBean> placeOfResidenceTags = new ArrayList<>();
		placeOfResidenceTags.add(new FilterTagBean("同城","0","0".equals(mFilterParam.mCityCode)));
		placeOfResidenceTags.add(new FilterTagBean("同省区","1","1".equals(mFilterParam.mCityCode)));
		binding.placeOfResidence.setData(placeOfResidenceTags);
		List<FilterTagBean> domicileTags = new ArrayList<>();
		domicileTags.add(new FilterTagBean("同城","0","0".equals(mFilterParam.mRegisterCityCode)));
		domicileTags.add(new FilterTagBean("同省区","1","1".equals(mFilterParam.mRegisterCityCode)));
		binding.domicile.setData(domicileTags);
		List<FilterTagBean> starSignTags = new ArrayList<>();
		starSignTags.add(new FilterTagBean("水瓶座","水瓶座",mFilterParam.starSign.contains("水瓶座")));
		starSignTags.add(new FilterTagBean("双鱼座","双鱼座",mFilterParam.starSign.contains("双鱼座")));
		starSignTags.add(new FilterTagBean("白羊座","白羊座",mFilterParam.starSign.contains("白羊座")));
		starSignTags.add(new FilterTagBean("金牛座","金牛座",mFilterParam.starSign.contains("金牛座")));
		starSignTags.add(new FilterTagBean("双子座","双子座",mFilterParam.starSign.contains("双子座")));
		starSignTags.add(new FilterTagBean("巨蟹座","巨蟹座",mFilterParam.starSign.contains("巨蟹座")));
		starSignTags.add(new FilterTagBean("狮子座","狮子座",mFilterParam.starSign.contains("狮子座")));
		starSignTags.add(new FilterTagBean("处女座","处女座",mFilterParam.starSign.contains("处女座")));
		starSignTags.add(new FilterTagBean("天秤座","天秤座",mFilterParam.starSign.contains("天秤座")));
		starSignTags.add(new FilterTagBean("天蝎座","天蝎座",mFilterParam.starSign.contains("天蝎座")));
		starSignTags.add(new FilterTagBean("射手座","射手座",mFilterParam.starSign.contains("射手座")));
		starSignTags.add(new FilterTagBean("摩羯座","摩羯座",mFilterParam.starSign.contains("摩羯座")));
		binding.starSign.setData(starSignTags);
	}
	
	/**
	 * The verify dialog is created once and reused. If showDialog() returns false, nothing more
	 * happens. Otherwise VIP status is read again from AppAccountHelper rather than from
	 * mUserInfo, and if the user is not VIP a UserVipDialog is shown with tag "vip".
	 */
	private void isVipAction() {
		if(mVerifyTipDialog == null) {
			mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
		}
		if(!mVerifyTipDialog.showDialog()) {
			return;
		}
		
		if (!AppAccountHelper.get().isVip()) {
			new UserVipDialog()
					.show(getSupportFragmentManager(), "vip",1);
		}
	}
	
	@Override
	protected void initLife(Lifecycle lifecycle) {
		super.initLife(lifecycle);
		// Each "user_info" broadcast replaces mUserInfo and shows or hides the mask to match the
		// new VIP flag, while the screen's lifecycle is active.
		LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
			@Override
			public void onChanged(UserInfoData userInfoData) {
				mUserInfo = userInfoData;
				if(mUserInfo.getIsVip()){
					binding.vipMask.setVisibility(View.GONE);
				}else {
					binding.vipMask.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	@Override
	protected void initData() {
		super.initData();
	}
}
