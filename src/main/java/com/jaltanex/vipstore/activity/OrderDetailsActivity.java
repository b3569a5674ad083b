/*
 * Shows one order's details for the signed-in member. onCreate reads the order ID, total and
 * origin from the launching intent and starts a worker thread that fetches an OrderDetailsModel
 * through ActivityControl. The worker hands back to the main thread by sending message 1 to the
 * handler, which calls getData to fill the text views. getData and dealCheckStatus share the model
 * field and turn its status, payment and check codes into one status line. The cancel button
 * returns to MyOrderActivity through GroupControl and passes the origin back.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.vipstore.model.OrderDetailsModel;
import com.jaltanex.vipstore.model.ProductModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;

import java.io.IOException;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends Activity {
	
	private String orderID;
	
	private String totalString;
	
	private String comeFrom;
	
	private String memberID;
	
	private TextView orderNo;
	
	private TextView total;
	
	private TextView number;
	
	private TextView payment;
	
	private TextView product;
	
	private TextView address;
	
	private TextView orderStatus;
	
	private Button cancel;
	
	
	
	private TextView invoiceInformation;
	
	private TextView invoiceTitle;
	
	private TextView time;
	
	private OrderDetailsModel model;
	
	private String productString;
	
	/**
	 * Created in a field initializer, so it is bound to the thread that constructs the activity,
	 * the main thread. View updates from the worker's result therefore run on the UI thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				getData();
				break ;
				
			
			}
		}
		
	};
	
	
	@Override
	protected void onResume() {
		// Registers a MyOrderActivity intent with GroupControl under "myOrderActivity" on every
		// resume, not just the first.
		Intent jumpIntent = new Intent(this,MyOrderActivity.class);
		GroupControl.setJumpParam(this, "myOrderActivity",jumpIntent);
		super.onResume();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderdetails);
		
		Intent intent = getIntent();
		orderID = intent.getStringExtra("OrderID");
		// The displayed total comes from this extra, not from the fetched model.
		totalString = intent.getStringExtra("total");
		comeFrom = intent.getStringExtra("ComeFrom");
		
		memberID = ActivityControl.getMemberID(OrderDetailsActivity.this);
		
		orderNo = (TextView) findViewById(R.orderDetails.orderNo);
		orderStatus = (TextView) findViewById(R.orderDetails.status);
		number = (TextView) findViewById(R.orderDetails.number);
		total = (TextView) findViewById(R.orderDetails.total);
		product = (TextView) findViewById(R.orderDetails.product);
		address = (TextView) findViewById(R.orderDetails.address);
		payment = (TextView) findViewById(R.orderDetails.payment);
		invoiceInformation = (TextView) findViewById(R.orderDetails.invoiceInformation);
		invoiceTitle = (TextView) findViewById(R.orderDetails.invoiceTitle);
		time = (TextView) findViewById(R.orderDetails.time);
		cancel = (Button) findViewById(R.orderDetails.cancel);
		
		// The worker waits 200 ms, then fetches. On an IOException it retries once at once, and
		// sends -1 if the retry also fails. If the sleep is interrupted, it fetches nothing and
		// sends no message.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Thread.sleep(200);
					model = ActivityControl.getOrderDetails(memberID, orderID);
					handler.sendEmptyMessage(1);
				} catch (IOException e) {
					// one retry before reporting failure
					try {
						model = ActivityControl.getOrderDetails(memberID, orderID);
						handler.sendEmptyMessage(1);
					} catch (IOException e1) {
						handler.sendEmptyMessage(-1);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
		}).start();
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the ComeFrom value received at launch on to MyOrderActivity, so the list
				// screen gets the origin it first sent.
				Intent intent = new Intent(OrderDetailsActivity.this,MyOrderActivity.class);
				intent.putExtra("ComeFrom", comeFrom);
				GroupControl.backActivity(OrderDetailsActivity.this, "myOrderActivity",intent);
			}
		});
		
	}
	
	
	private void getData() {
		// When the model is null, nothing is filled in and the views keep their layout defaults.
		if (model != null) {
			List<ProductModel> productList = model.getItems();
			orderNo.setText(model.getOrderId());
			
			/**
			 *    1 : 订单完结
			 *   -1 ：已撤销
			 *   -2: 订单失效
			 *   付款状态为1或2： 则付款完结（已付款）核对状态为0，则，未核对；核对状态为1,则完结；核对状态为-1，则订单待复核
			 *   付款状态为0，则，未付款，核对状态为0，则，未核对；核对状态为-1，则订单待复核
			 *   
			 */
			
			if("1".equals(model.getStatus())) {
				// Status codes 1, -1 and -2 win over payment state. Only the first two also turn
				// the text white, so -2 keeps the layout's colour. Payment and check state are
				// read only when status matches none of the three.
				orderStatus.setTextColor(Color.WHITE);
				orderStatus.setText("订单完结");
			} else if("-1".equals(model.getStatus())) {
				orderStatus.setTextColor(Color.WHITE);
				orderStatus.setText("已撤销");
			} else if("-2".equals(model.getStatus())) {
				orderStatus.setText("订单失效");
			} else if("1".equals(model.getPaidStatus()) || "2".equals(model.getPaidStatus())) {
				// Paid status 1 and 2 both count as paid. For example, status "0", paid "2" and
				// check "-1" give "已支付,待复核".
				dealCheckStatus("已支付");
			} else if("0".equals(model.getPaidStatus()))  {
				dealCheckStatus("未支付");
			}
			
			// The count shown is the number of line items, not a sum of quantities.
			number.setText(new StringBuilder().append(productList.size()).toString());
			total.setText(totalString);
			
			productString = "商品信息： ";
			
			for (int i = 0; i < productList.size(); i++) {
				// Each name is followed by a newline. Items "A" and "B" give "商品信息： A\nB\n".
				productString = productString+ productList.get(i).getGoodsName() + "\n";
			}
			product.setText(productString);
			
			address.setText(model.getReceiveArea() + "\n" + model.getReceiveMobile());
			
			payment.setText(model.getPayName());
			invoiceInformation.setText(model.getInvoiceType());
			invoiceTitle.setText(model.getInvoiceHeader());
			time.setText(model.getShippingTime());
		}
	}
	
	
	
	/**
	 * 订单核对状态
	 * @param sting
	 */
	private void dealCheckStatus(String sting) {
		// Check "1" shows "审核通过" and drops the payment prefix. A check value other than 0, 1 or -1
		// leaves the status text unchanged.
		if ("0".equals(model.getCheckStatus())) {
			orderStatus.setText(sting +",未审核");
		} else if ("1".equals(model.getCheckStatus())) {
			orderStatus.setText("审核通过");
		} else if ("-1".equals(model.getCheckStatus())) {
			orderStatus.setText(sting +",待复核");
		}
	}
	


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is reported as not handled, so the key event goes on to the default handling. Every
		// other key is reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false ;
		return true;
	}
	
}
