/*
 * Builds the content view for the fake notification and wires up its clicks. When PushNotModleUtil
 * has no template data for the entity's pushModel, it inflates a plain layout with the small icon,
 * title and description; otherwise YYPushCustomViewUtil parses the template into a view and loads
 * its images. Both click paths add notification_type 3 to the intent, broadcast it, report a click
 * event and dismiss the activity through finishAct. Any failure is logged and gives null, which
 * makes the activity finish.
 */
package com.yy.pushsvc.facknotification;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aivacom.tcduiai.R;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.template.NoficationBar;
import com.yy.pushsvc.template.OnViewClickListener;
import com.yy.pushsvc.template.PushNotModleUtil;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.template.ViewEntity;
import com.yy.pushsvc.template.YYPushCustomViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewBuilder {
    private static final String TAG = "FackViewBuilder";
    /**
     * Returns null on any error, including a null entity or a payload that is not valid JSON.
     */
    public View getNotificationView(NotificationEntity entity, LinearLayout parentView, NotificationActivity mAct) {
        YYPushCustomViewUtil viewUtil = new YYPushCustomViewUtil();
        View contentView = null;
        try {
            //调用sdk的自定义布局获取views
            JSONObject payload = new JSONObject(entity.payload);
            int pushModel = entity.pushModel;
            // pushModel is turned into a string key; an empty result selects the plain default
            // layout.
            String fromData = PushNotModleUtil.getInstance().getFromData("" + pushModel);
            if (TextUtils.isEmpty(fromData)) {
                String title = entity.title;
                String desc = entity.desc;
                // Inflated with attachToRoot false so layout params come from parentView, while
                // the activity adds the view itself after its delay.
                contentView = LayoutInflater.from(mAct).inflate(2131428248, parentView, false);
                ImageView converView = contentView.findViewById(R.id.iv_head);

                converView.setImageResource(TemplateManager.getInstance().getConfig().getSmallIconResourceId());

                TextView tvTitle = contentView.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                TextView tvContent = contentView.findViewById(R.id.tv_content);
                tvContent.setText(desc);
                boolean isDarkNotification = new NoficationBar().isDarkNotificationBar(mAct);
                // On a dark bar, both texts turn white; otherwise they keep the colors from the
                // layout.
                if (isDarkNotification) {
                    tvTitle.setTextColor(Color.WHITE);
                    tvContent.setTextColor(Color.WHITE);
                }
                defaultClick(contentView, entity, mAct);
            } else {
                //传入IMG下载失败的callback
                viewUtil.init(entity.pushId,entity.msgId, entity.channelType, entity.notificationId,
                        payload, mAct, false, fromData, TemplateManager.getInstance().getConfig().getImgFailCallback());
                // Clicks inside the template view go to MyViewClickListener, which follows the
                // same broadcast, report and dismiss steps as defaultClick.
                ViewEntity mViewEntity = viewUtil.parsePushCustomContent(false, parentView, new MyViewClickListener(mAct));
                if (mViewEntity != null && mViewEntity.mView != null) {
                    contentView = mViewEntity.mView;
                } else {
                    // Without a parsed view, null is returned and the activity finishes.
                    contentView = null;
                }
                if (contentView != null) {
                    // Images are requested only once a view exists to show them in.
                    viewUtil.handlePushImages(null, entity.notificationId);
                }

            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",showNotification(),erro=" + e.toString());
        }
        return contentView;
    }

    private void defaultClick(View contentView, final NotificationEntity entity, final NotificationActivity context) {
        if (contentView != null && context != null && entity != null) {
            //示例的面板，按照默认的处理
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The payload is parsed again on each click; a JSONException is only
                        // printed, so nothing is broadcast and the banner stays open.
                        JSONObject payload = new JSONObject(entity.payload);
                        Intent intent = TemplateManager.getInstance().getClassIntent(payload, entity.notificationId, entity.msgId, entity.channelType);
                        intent.putExtra("notification_type", 3);
                        context.sendBroadcast(intent);
                        reportClick(intent);
                        context.finishAct();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * An inner class, so it can call the enclosing builder's reportClick.
     */
    class MyViewClickListener implements OnViewClickListener {
        private NotificationActivity act;

        public MyViewClickListener(NotificationActivity act) {
            this.act = act;
        }

        @Override
        public void onViewClick(Intent intent) {
            intent.putExtra("notification_type", 3);
            act.sendBroadcast(intent);
            reportClick(intent);
            act.finishAct();
        }
    }

    private void reportClick(Intent intent) {
        if (intent != null) {
            try {
                // A missing msgId reads as 0, and String.valueOf below turns a missing pushId into
                // the text null instead of failing.
                long msgId = intent.getLongExtra("msgId", 0);
                String pushId = intent.getStringExtra("pushId");
                String channelType = intent.getStringExtra("channelType");

                //统计点：伪推送点击
                Property property  = new Property();
                property.putString("msgid", String.valueOf(msgId));
                property.putString("pushid", String.valueOf(pushId));
                PushReporter.getInstance().reportNotificationEventToHiido("PushFackNotificationClicked", channelType, property);
            } catch (Throwable e) {
                PushLog.inst().log(TAG + ",reportClick,erro=" + e);
            }
        }

    }
}
