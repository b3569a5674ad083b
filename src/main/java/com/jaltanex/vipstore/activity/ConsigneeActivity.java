/*
 * Shows a screen where a member picks one of their saved delivery addresses for the current order,
 * or adds a new one through a form. Every network call runs on a worker thread through
 * ActivityControl, and the result comes back to the main thread through a Handler or
 * runOnUiThread. Results pass between threads in shared fields such as model, param and the region
 * lists. The province field opens a panel of three linked spinners. The province list loads first,
 * each chosen province loads its cities, and each chosen city loads its areas. The chosen names
 * are then joined into the province field.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.jaltanex.vipstore.model.AddressAddModel;
import com.jaltanex.vipstore.model.AddressGetModel;
import com.jaltanex.vipstore.model.RegionModel;
import com.jaltanex.vipstore.model.UserInfoModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Inflates its layout and builds its dialogs and adapters with getParent() as the context, so it
 * expects to run inside a parent activity.
 */
public class ConsigneeActivity extends Activity{
	private Spinner provinceSpinner;
	private Spinner citySpinner;
	private Spinner areaSpinner;
	
	private EditText people;
	private EditText province;
	private EditText address;
	private EditText zipCode;
	private EditText mobilePhone;
	private EditText telePhone;
	private EditText email;
	
	private Button commit;
	private Button add;
	private Button cancel;
	private Button orderInformation;
	private Button save;
	
	private RelativeLayout useflAddress;
	private RelativeLayout spinnerLayout;
	
	private RadioGroup radioGroup;
	
	private String memberID; //用户ID
	private UserInfoModel model;
	
	private List<String> provinceList;
	private ArrayAdapter provinceAdapter;
	private ArrayAdapter cityAdapter;
	private ArrayAdapter areaAdapter;
	private String provinceString;
	private String cityString;
	private String areaString;
	private String area_id;
	/**
	 * Joined region text written into the province field when the region panel is confirmed.
	 */
	private String string;//显示收货地址
	
	/**
	 * Label of the checked address radio button.
	 */
	private String addressString;
	
	/**
	 * Address ID of the checked radio button, parsed from its tag and sent when the order address
	 * is saved.
	 */
	private int id;
	
	
	private AddressAddModel addressModel;
	private List<AddressGetModel> addressGetModel; //收货地址信息
	
	private ArrayList<RegionModel> provinceModels;
	private ArrayList<RegionModel> cityModels;
	private ArrayList<RegionModel> areaModels;
	
	private String message; //提示框显示信息
	/**
	 * Reply from the last save request. A worker thread writes it before it posts to commitHander,
	 * and the handler methods then read statusCode and description from it.
	 */
	private HashMap<String,String> param;
	private ProgressDialog dialog;
	
	@Override
	protected void onResume() {
		// Registers OrderInformationActivity under the key that the orderInformation button and a
		// successful save later use to go back.
		GroupControl.setJumpParam(this, "orderInformationActivity", new Intent(this,OrderInformationActivity.class));
		super.onResume();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Inflates the layout with the parent's inflater instead of this activity's.
		 View contentView = LayoutInflater.from(getParent()).inflate(R.layout.consignee, null);
		 setContentView(contentView);
		 memberID = ActivityControl.getMemberID(this);
		 useflAddress = (RelativeLayout) contentView.findViewById(R.consignee.useflAddress);
		 spinnerLayout = (RelativeLayout)contentView.findViewById(R.consignee.spinnerLayout);
		 
		 provinceSpinner = (Spinner) contentView.findViewById(R.consignee.provinceSpinner);
		 citySpinner = (Spinner) contentView.findViewById(R.consignee.citySpinner);
		 areaSpinner = (Spinner) contentView.findViewById(R.consignee.areaSpinner);
		 
		 people = (EditText)contentView.findViewById(R.consignee.people);
		 province = (EditText)contentView.findViewById(R.consignee.province);
		 address = (EditText)contentView.findViewById(R.consignee.address);
		 zipCode = (EditText)contentView.findViewById(R.consignee.zipCode);
		 mobilePhone = (EditText)contentView.findViewById(R.consignee.mobilePhone);
		 telePhone = (EditText)contentView.findViewById(R.consignee.telephone);
		 email = (EditText)contentView.findViewById(R.consignee.email);
		 
		 commit = (Button) contentView.findViewById(R.consignee.commit);
		 add = (Button) contentView.findViewById(R.consignee.add);
		 cancel = (Button) contentView.findViewById(R.consignee.cancel);
		 orderInformation = (Button) contentView.findViewById(R.consignee.orderInformation);
		 save = (Button) contentView.findViewById(R.consignee.save);
		 
		 radioGroup = (RadioGroup)contentView.findViewById(R.consignee.radioGroup);	//单选按钮
		 
		 // Starts the background load of saved addresses, which later fills radioGroup through
		 // refreshDataHandler.
		 addData(); //获取用户已经填写的地址
		 
		 // Both focus and click open the region panel: the first tap on an unfocused field gives
		 // it focus, and later taps arrive as clicks.
		 province.setOnFocusChangeListener(new View.OnFocusChangeListener() { //EditText获取焦点触发事件
			
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					animationShow(); //动画
				}
				
			}
		});
		province.setOnClickListener(new View.OnClickListener() { //单击事件
			
			public void onClick(View v) {
				animationShow(); //动画
			}
		});
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each radio button's tag holds its address ID as a String, as set in refreshData.
				// A tag that is not a number makes parseInt throw.
				int radioButtonId = group.getCheckedRadioButtonId();
				RadioButton rb = (RadioButton)findViewById(radioButtonId);
				addressString = rb.getText().toString();//获取当前选中按钮的值 
				id = Integer.parseInt((String) rb.getTag());
			}
		});
		 /**
		  * 按钮事件监听
		  */
		 listener(add);//添加收货地址
		 listener(commit);//选择省市县
		 listener(cancel);//隐藏省市县
		 listener(orderInformation);//订单信息
		 listener(save);//确认添加收货地址
	 }
	 private void animationShow(){
		 addProvinceData();
		 spinnerLayout.setVisibility(View.VISIBLE);
		 spinnerLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
		 Animation animation = AnimationUtils.loadAnimation(getParent(), R.anim.scale_to_up);
		 spinnerLayout.startAnimation(animation);
		 /*
		  * 防止连击事件
		  */
		 click(false);
	 }
	 /**
	  * All five buttons share one click handler, which picks its action by view ID.
	  */
	 private void listener(View v){
		 v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					switch (v.getId()) {
						case R.consignee.orderInformation://订单信息
						{
							GroupControl.backActivity(ConsigneeActivity.this, "orderInformationActivity", new Intent(ConsigneeActivity.this,OrderInformationActivity.class));
						}
							break;
						case R.consignee.save:
						{
							// RadioGroup returns -1 when no button is checked, so saving needs a
							// chosen address.
							if(radioGroup.getCheckedRadioButtonId() == -1){
								CommonUtil.commonDialog(getParent(), null,"请选择收货地址！", null, null);
							}else{
								dialog = CommonUtil.commonProgressDialog(getParent(), null, null, true);
								dialog.show();
								// Sends the order address request off the main thread. Code 1
								// routes the reply to dealAddOrderAddress, and -1 reports an
								// IOException.
								new Thread(new Runnable() {
									public void run() {
										try {
											param = ActivityControl.addOrderAddress(memberID, id);
											commitHander.sendEmptyMessage(1);
										} catch (IOException e) {
											commitHander.sendEmptyMessage(-1);
										}
									}
								}).start();
							}
						}
							break;
						case R.consignee.add://添加收货地址
						{
							// Builds the new address from the form and from the region names that
							// the spinner listeners stored.
							addressModel = new AddressAddModel();
							addressModel.setContact(people.getText().toString());
							if(provinceSpinner.getSelectedItem() != null){
								addressModel.setProvinceName(provinceSpinner.getSelectedItem().toString());
							}
							addressModel.setCityName(cityString);
							addressModel.setAreaName(areaString);
							addressModel.setAreaID(area_id);
							addressModel.setAddress(address.getText().toString());
							addressModel.setMobile(mobilePhone.getText().toString());
							addressModel.setTel(telePhone.getText().toString());
							addressModel.setEmail(email.getText().toString());
							addressModel.setPostalCode(zipCode.getText().toString());
							// With no member ID the add button does nothing at all.
							if(memberID != null){
								// Fields are checked in order and only the first empty one is
								// reported. Telephone and email are never checked.
								if("".equals(addressModel.getContact())){
									CommonUtil.commonDialog(getParent(), null,"请输入收货人！", null, null);
								}else if("".equals(addressModel.getProvinceName())){
									CommonUtil.commonDialog(getParent(), null,"请选择省份！", null, null);
								}else if("".equals(addressModel.getAddress())){
									CommonUtil.commonDialog(getParent(), null,"请输入收货地址！", null, null);
								}else if("".equals(addressModel.getMobile())){
									CommonUtil.commonDialog(getParent(), null,"请输入请输入手机号码！", null, null);
								}else if("".equals(addressModel.getPostalCode())){
									CommonUtil.commonDialog(getParent(), null,"请输入邮政编码！", null, null);
								}else if(addressModel.getPostalCode().length() < 6){
									CommonUtil.commonDialog(getParent(), null,"邮政编码长度不正确！", null, null);
								}else{
									dialog = CommonUtil.commonProgressDialog(getParent(), null, null, true);
									dialog.show();
									new Thread(new Runnable() {
										
										public void run() {
											try {
												// Code 2 routes the reply to dealAddAddress.
												param = ActivityControl.addAddress(memberID, addressModel);
												commitHander.sendEmptyMessage(2);
											} catch (IOException e) {
												commitHander.sendEmptyMessage(-1);
											}
										}
									}).start();
								}
							}
						}
							break;
//						多级联动
						case R.consignee.commit:
						{
							// Joins only the levels that were chosen. Province "A", city "B" and
							// an empty area give "A-B", while an empty city gives just "A".
							string = "";
							if(cityString.equals("")){
								string = provinceString;
							}else if((!cityString.equals(""))&&areaString.equals("")){//省+市
								string = provinceString+"-"+cityString;
							}else {
								string = provinceString+"-"+cityString+"-"+areaString;
							}
							province.setText(string);
							spinnerLayout.setVisibility(View.GONE);
							Animation animation1 = AnimationUtils.loadAnimation(getParent(), R.anim.scale_to_down);
							spinnerLayout.startAnimation(animation1);
							/*
							 * 防止连击事件
							 */
							click(true);
						}
							break;
//						关闭动画
						case R.consignee.cancel:
						{
							spinnerLayout.setVisibility(View.GONE);
							Animation animation2 = AnimationUtils.loadAnimation(getParent(), R.anim.scale_to_down);
							spinnerLayout.startAnimation(animation2);
							/*
							 * 防止连击事件
							 */
							click(true);
						}
							break;
	
						default:
							break;
					}
				}
			});
	 }
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is left unconsumed so it passes on to the host. Every other key is reported as
		// handled.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return false;
		}
		return true;
	}
	 private Handler refreshDataHandler = new Handler(){// 主线程来控制UI界面数据的更新
		// Only what 1, sent after model is loaded, causes a refresh.
		public void handleMessage(Message msg) {//处理消息，产生UI变化
			switch (msg.what){
				case 1:
				{
					refreshData();
				}
				break;
				default:
					break;
			}
		}
	 };
	 /**
	  * 省/直辖市加载完成后设置adapter
	  */
	 private Handler regionHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			setRegionAdapter();	//设置adapter
		};
	};
	/**
	 * 确认添加收货地址处理类
	 */
	 private Handler commitHander = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// The progress dialog is closed before any outcome is shown. Both save paths opened it
			// before starting their thread.
			dialog.dismiss();
			switch (msg.what){
			case 1:
			{
				dealAddOrderAddress();
			}
			break;
			case 2:
			{
				dealAddAddress();
			}
			break;
			case -1:
			{
				CommonUtil.commonDialog(getParent(), null, null,null,null);
			}
			break;
			default:
				break;
			}
		};
	 };
	 /**
	  * A statusCode of "1" counts as success, and its OK button returns to the order information
	  * screen. Any other code keeps this screen open.
	  */
	 private void dealAddOrderAddress(){
		if(param != null){
			if("1".equals(param.get("statusCode"))){
				message = "地址设置成功";
			}else{
				message ="请选择送货地址";
			}
			new AlertDialog.Builder(getParent())
			.setTitle("提示")
			.setMessage(message)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
							if("1".equals(param.get("statusCode"))){
								GroupControl.backActivity(ConsigneeActivity.this, "orderInformationActivity",
								new Intent(ConsigneeActivity.this,OrderInformationActivity.class));
							}else{
								dialog.cancel();
							}
						}
					}).create().show();
		}
	}
	/**
	 * Shows the server's own description. On success, OK clears the radio buttons and the form,
	 * then reloads the list so the new address shows up without repeating the old ones.
	 */
	private void dealAddAddress(){
		if(param != null){
			new AlertDialog.Builder(getParent())
			.setTitle("提示")
			.setMessage(param.get("description"))
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					if("1".equals(param.get("statusCode"))){
						radioGroup.removeAllViews();
						
						people.setText("");
						province.setText("");
						address.setText("");
						zipCode.setText("");
						mobilePhone.setText("");
						telePhone.setText("");
						email.setText("");
						addData();
					}else{
						dialog.cancel();
					}
				}
			}).create().show();
		}
    }
	/**
	 * 异步获取省/直辖市
	 */
	private void asyncGetRegion(){
		// commit becomes clickable again only when an area list with entries arrives in the area
		// loader below.
		commit.setClickable(false); //防止在数据加载完成之前选择省/市/县
		new Thread(new Runnable() {
			public void run() {
				try {		
					// Pauses 200 ms before the first request. An IOException leads to one more
					// try, and a second failure is only logged.
					Thread.sleep(200);
					//省级（1）
					provinceModels = ActivityControl.getRegion("100086","province");
					if(provinceModels != null && provinceModels.size() > 0 ){
						regionHandler.sendEmptyMessage(0);
					}
				} catch (IOException e) {
					try {
						provinceModels = ActivityControl.getRegion("100086","province");
						if(provinceModels != null && provinceModels.size() > 0 ){
							regionHandler.sendEmptyMessage(0);
						}
					} catch (IOException e1) {
						CommonUtil.printException(e1);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
		
	}
	/**
	 * 设置adapter
	 */
	private void setRegionAdapter(){
		// The spinner shows each RegionModel's toString() in the spinnertextview of the row
		// layout.
		provinceAdapter = new ArrayAdapter<RegionModel>(getParent(), R.layout.consignee_adapter, R.consignee.spinnertextview, provinceModels);
		provinceSpinner.setAdapter(provinceAdapter);
	}
	/**
	 * 多级联动
	 */
	private void addProvinceData() {
		provinceList = new ArrayList<String>();
		asyncGetRegion();//异步获取省/直辖市
		provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Both lower spinners are turned on again here, since an empty result for the
				// previous choice may have turned them off.
				citySpinner.setEnabled(true);
				areaSpinner.setEnabled(true);
			
				// arg2 is the spinner position. It indexes provinceModels because that same list
				// backs provinceAdapter. The cities load on a worker thread and show on the UI
				// thread; a failed load leaves no list, so the last province's cities do not stay.
				final String region_id = provinceModels.get(arg2).getRegionID();
				new Thread(new Runnable() {
					public void run() {
						cityModels = null;
						try {
							cityModels = ActivityControl.getRegion(region_id, "city");
						} catch (IOException e) {
							try {
								cityModels = ActivityControl.getRegion(region_id, "city");
							} catch (IOException e1) {
								CommonUtil.printException(e1);
							}
						}
						runOnUiThread(new Runnable() {
							public void run() {
								// provinceString comes from the spinner rather than from the
								// model, so it holds whatever text the adapter shows.
								provinceString = provinceSpinner.getSelectedItem().toString();
								if(cityModels != null && cityModels.size() > 0){
									cityAdapter = new ArrayAdapter<RegionModel>(getParent(), R.layout.consignee_adapter, R.consignee.spinnertextview, cityModels);
									citySpinner.setAdapter(cityAdapter);
								}else{
									// With no cities, both lower adapters are emptied, so no stale
									// cities or areas can be chosen.
									if(cityAdapter != null){
										cityAdapter.clear();
									}
									if(areaAdapter != null){
										areaAdapter.clear();
									}
									citySpinner.setEnabled(false);
									areaSpinner.setEnabled(false);
								}
								
								// The city listener is replaced on every province load, even when
								// the city list is empty.
								citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
									
									public void onItemSelected(AdapterView<?> arg0,
											View arg1, int arg2, long arg3) {
										// arg2 indexes cityModels because that list backs
										// cityAdapter.
										final String region_id = cityModels.get(arg2).getRegionID();
										cityString = citySpinner.getSelectedItem().toString();
										// The areas load the same way as the cities.
										new Thread(new Runnable() {
											public void run() {
												// Reset first so that a failed load leaves no area
												// list.
												areaModels = null;
												try {
													areaModels = ActivityControl.getRegion(region_id, "area");
												} catch (IOException e) {
													try {
														areaModels = ActivityControl.getRegion(region_id, "area");
													} catch (IOException e1) {
														CommonUtil.printException(e1);
													}
												}
												runOnUiThread(new Runnable() {
													public void run() {
														if(areaModels != null && areaModels.size() > 0){
															commit.setClickable(true);
															areaAdapter = new ArrayAdapter<RegionModel>(getParent(), R.layout.consignee_adapter, R.consignee.spinnertextview, areaModels);
															areaSpinner.setAdapter(areaAdapter);
														}else{
															if(areaAdapter != null){
																areaAdapter.clear();
															}
															// With no areas, commit stays unclickable if
															// asyncGetRegion turned it off.
															areaSpinner.setEnabled(false);
														}
														areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
															
															public void onItemSelected(AdapterView<?> arg0,
																	View arg1, int arg2, long arg3) {
																// area_id holds the ID of the chosen area, and
																// addressModel sends it when a new address is added.
																area_id = areaModels.get(arg2).getRegionID();
																areaString = areaSpinner.getSelectedItem().toString();
															}
															
															public void onNothingSelected(AdapterView<?> arg0) {
																// An empty name marks that level as not chosen,
																// which the join in the commit case relies on.
																areaString = "";
															}
														});
													}
												});
											}
										}).start();
									}
									
									public void onNothingSelected(AdapterView<?> arg0) {
										cityString = "";
									}
								});
							}
						});
					}
				}).start();
			}
			
			public void onNothingSelected(AdapterView<?> arg0) {
				provinceString = "";
			}
		});
	}
	
	/**
	 * 获取用户已经填写的地址
	 */
	  private void addData() {
		  // Clears the list before reloading. The user info request gets one retry, and only a
		  // successful load posts the refresh.
		  addressGetModel = null;
			new Thread(new Runnable() {
				
				public void run() {
					try {
						model = ActivityControl.getUserInfo(memberID);
						refreshDataHandler.sendEmptyMessage(1);
					} catch (IOException e) {
						try {
							model = ActivityControl.getUserInfo(memberID);
							refreshDataHandler.sendEmptyMessage(1);
						} catch (IOException e1) {
							CommonUtil.printException(e1);
						}
					}
				}
			}).start();
	  }
	  private void refreshData(){
		  // Runs on the main thread after addData set model. When no addresses come back,
		  // radioGroup stays empty and the saved address section is not made visible.
		  addressGetModel = model.getAddressesList();
		  if(addressGetModel != null && addressGetModel.size() != 0){
			  useflAddress.setVisibility(View.VISIBLE);
			  for(int i = 0; i < addressGetModel.size();i++){
				  String contact = addressGetModel.get(i).getContact();
				  String area = addressGetModel.get(i).getArea();
				  String detailAddress = addressGetModel.get(i).getAddress();
				  String mobile = addressGetModel.get(i).getMobile();
				  String id = addressGetModel.get(i).getAddressID();
				  // Adds one radio button per address, with the address ID as its tag. The text
				  // reads contact, area-address, then the mobile number on a second line.
				  RadioButton rb = new RadioButton(getParent());
				  rb.setButtonDrawable(R.drawable.radiobox_background);
				  rb.setTextColor(Color.BLACK);
				  rb.setTag(id);
				  rb.setText(contact+" "+area+"-"+detailAddress+"\n"+mobile);
				  radioGroup.addView(rb);
			  }
		  }	  
	  }
	  /*
	   * 防止连击
	   */
	  private void click(boolean flag){
		  orderInformation.setEnabled(flag);
		  save.setEnabled(flag);
		  people.setEnabled(flag);
		  province.setEnabled(flag);
		  address.setEnabled(flag);
		  zipCode.setEnabled(flag);
		  mobilePhone.setEnabled(flag);
		  telePhone.setEnabled(flag);
		  email.setEnabled(flag);
	  }
}
