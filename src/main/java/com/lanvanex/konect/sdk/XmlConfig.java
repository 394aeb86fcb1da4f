/*
 * Holds the SDK settings, either read from an XML resource or passed directly to the second
 * constructor. The resource constructor gathers each element's text by tag name through
 * readXmlValues. It then rejects a missing ApplicationId or IsTest with IllegalStateException and
 * turns the optional flags into booleans with per-flag defaults. Lombok generates the getters,
 * equals, hashCode and toString from the fields; the popup service reads them through the SDK.
 */
package com.lanvanex.konect.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok names boolean getters with "is", so the popup service calls isEnableMultipleNotification
 * and isEnableNotificationDialog.
 */
@SuppressWarnings("PMD")
@Getter
@EqualsAndHashCode
@ToString
class XmlConfig {
    /**
     * The XML constructor guarantees this is non-empty; the second constructor accepts any value.
     */
    private final String appId;

    private boolean test;

    private String notificationLaunchActivityPackage;
    private String notificationLaunchActivityName;
    private String notificationTitle;
    /**
     * 0 when the resource sets no icon; otherwise a drawable id resolved through KonectSdk.
     */
    private int notificationIcon;

    private boolean enableNotificationDialog;
    private boolean enableMessageCenter;

    private boolean enableDefaultNotificationSettings;
    private boolean enableMultipleNotification;
    private boolean openLinkInBrowser;

    /**
     * The required fields are checked in order and throw IllegalStateException. Package, name and
     * title are stored as read and may be null if absent.
     */
    public XmlConfig(Context context, int resourceId) {
        Map<String, String> attributes = readXmlValues(context, resourceId);

        // アプリケーションIDの確認 (必須)
        appId = attributes.get("ApplicationId");
        if (appId == null || appId.equals("")) {
            throw new IllegalStateException("アプリケーションIDが設定されていません");
        }

        // isTest属性の確認 (必須)
        String isTestStr = attributes.get("IsTest");
        // Only "true" or "false" exactly is accepted; for example, "True" is rejected because the
        // comparison is case-sensitive.
        if (isTestStr == null || isTestStr.equals("") ||
                (!isTestStr.equals("true") && !isTestStr.equals("false"))) {
            throw new IllegalStateException("isTestフラグが設定されていません");
        }
        test = isTestStr.equals("true");

        // 通知から起動するActivity
        notificationLaunchActivityPackage = attributes.get("NotificationLaunchActivityPackage");
        notificationLaunchActivityName = attributes.get("NotificationLaunchActivityName");

        // 通知のタイトル
        notificationTitle = attributes.get("NotificationTitle");

        // アイコン (drawableのリソース名で指定)
        String notificationIconStr = attributes.get("NotificationIcon");
        if (notificationIconStr == null || notificationIconStr.equals("")) {
            notificationIcon = 0;
        } else {
            notificationIcon = KonectSdk.getInstance().getResourceId(notificationIconStr, "drawable");
        }

        // Notificationをダイアログで表示するかどうかの設定(任意、デフォルトはfalse)
        String enableNotificationDialogStr =
                attributes.get("EnableNotificationDialog");
        // An opt-in flag: only the exact text "true" enables it, while an absent, empty or "TRUE"
        // value gives false. The same rule applies to the message center and multiple-notification
        // flags.
        enableNotificationDialog = !(enableNotificationDialogStr == null
            || enableNotificationDialogStr.equals(""))
                && enableNotificationDialogStr.equals("true");

        // Message Centerを有効にするかどうかの設定(任意、デフォルトはfalse)
        String enableMessageCenterStr = attributes.get("EnableMessageCenter");
        enableMessageCenter = !(enableMessageCenterStr == null
                || enableMessageCenterStr.equals("")) && enableMessageCenterStr.equals("true");

        // デフォルトの通知設定を有効にするかどうかの設定(任意、デフォルトはtrue)
        String enableDefaultNotificationSettingsStr =
                attributes.get("EnableDefaultNotificationSettings");
        // An opt-out flag: only the exact text "false" disables it, so an absent or empty value
        // gives true. The browser-link flag follows the same rule.
        enableDefaultNotificationSettings =
                enableDefaultNotificationSettingsStr == null
                        || enableDefaultNotificationSettingsStr.equals("")
                        || !enableDefaultNotificationSettingsStr.equals("false");

        // 複数の通知を表示するかどうかの設定(任意、デフォルトはfalse)
        String enableMultipleNotificationStr = attributes.get("EnableMultipleNotification");
        enableMultipleNotification = !(enableMultipleNotificationStr == null
                || enableMultipleNotificationStr.equals(""))
                && enableMultipleNotificationStr.equals("true");

        // リンクをブラウザで開くかどうかの設定(任意、デフォルトはtrue)
        String openLinkInBrowserStr = attributes.get("OpenLinkInBrowser");
        openLinkInBrowser = openLinkInBrowserStr == null
                || openLinkInBrowserStr.equals("") || !openLinkInBrowserStr.equals("false");
    }

    /**
     * Copies the given values as they are, without the checks the resource constructor applies.
     */
    public XmlConfig(String appId, boolean isTest, String notificationLaunchActivityPackage,
            String notificationLaunchActivityName, String notificationTitle,
            int notificationIcon, boolean enableNotificationDialog, boolean enableMessageCenter,
            boolean enableDefaultNotificationSettings, boolean enableMultipleNotification,
            boolean openLinkInBrowser) {
        this.appId = appId;

        this.test = isTest;

        this.notificationLaunchActivityPackage = notificationLaunchActivityPackage;
        this.notificationLaunchActivityName = notificationLaunchActivityName;

        this.notificationTitle = notificationTitle;
        this.notificationIcon = notificationIcon;
        this.enableNotificationDialog = enableNotificationDialog;
        this.enableMessageCenter = enableMessageCenter;

        this.enableDefaultNotificationSettings = enableDefaultNotificationSettings;
        this.enableMultipleNotification = enableMultipleNotification;
        this.openLinkInBrowser = openLinkInBrowser;
    }

    /**
     * A missing resource or a parser error is rethrown as IllegalStateException, and the parser is
     * closed in finally on every path.
     */
    private Map<String, String> readXmlValues(Context context, int resourceId) {
        Map<String, String> attributes = new HashMap<>();

        XmlResourceParser metaDataParser = null;
        try {
            metaDataParser = context.getResources().getXml(resourceId);

            int eventType = metaDataParser.getEventType();
            String tagName = "";

            // Each TEXT event is stored under the name of the most recent start or end tag, so a
            // later text for the same name replaces the earlier one.
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlResourceParser.START_TAG:
                        tagName = metaDataParser.getName();
                        break;
                    case XmlResourceParser.TEXT:
                        // Removes the literal two-character sequences backslash-r and backslash-n,
                        // then trims surrounding whitespace.
                        String value = metaDataParser.getText().
                                replace("\\r", "").
                                replace("\\n", "").trim();
                        attributes.put(tagName, value);
                        break;
                    case XmlResourceParser.END_TAG:
                        tagName = metaDataParser.getName();
                        break;
                    default:
                        break;
                }

                eventType = metaDataParser.next();
            }

        } catch (Resources.NotFoundException | XmlPullParserException |
                IOException e) {
            throw new IllegalStateException(e);
        } finally {
            if (metaDataParser != null) {
                metaDataParser.close();
            }
        }

        return attributes;
    }
}
