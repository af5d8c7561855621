/*
 * Collects camera settings through chainable setters and turns them into a WeCamera in build().
 * Most setters ignore null so the field default stays in place. The selectors, zoom and config
 * operations go into a CameraConfigBuilder. The log printer and error callback are instead handed
 * at once to static setters on WeCameraLogger and CameraErrors, so they apply when the setter runs
 * rather than at build(). Each build() call makes a new WeCamera from the fields as they stand.
 */
package com.webank.mbank.wecamera;

import android.content.Context;

import com.webank.mbank.wecamera.config.CameraConfigBuilder;
import com.webank.mbank.wecamera.config.ConfigOperate;
import com.webank.mbank.wecamera.config.DisplayOrientationOperator;
import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.PictureSizeFeature;
import com.webank.mbank.wecamera.config.feature.PreviewSizeFeature;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.config.selector.FocusModes;
import com.webank.mbank.wecamera.config.selector.SizeSelectors;
import com.webank.mbank.wecamera.config.selector.StringSelectors;
import com.webank.mbank.wecamera.error.CameraErrorCallback;
import com.webank.mbank.wecamera.error.CameraErrors;
import com.webank.mbank.wecamera.hardware.CameraProvider;
import com.webank.mbank.wecamera.hardware.DefaultCameraProvider;
import com.webank.mbank.wecamera.log.WeCameraLogger;
import com.webank.mbank.wecamera.preview.WePreviewCallback;
import com.webank.mbank.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机客户端构造工具，用于构建相机客户端并进行相机参数的设置等
 *
 */
public class WeCameraBuilder {
    private Context                                              context;
    /**
     * Default provider, replaced only by a non-null argument to setCameraProvider.
     */
    private CameraProvider                                       cameraProvider              = DefaultCameraProvider
                                                                                                 .create();
    /**
     * No setter here changes it; build() passes it as the last WeCamera constructor argument.
     */
    private boolean                                              enabled                     = false;
    private ScaleType                                            scaleType                   = ScaleType.CROP_CENTER;
    private CameraFacing                                         cameraFacing                = CameraFacing.BACK;
    private DisplayOrientationOperator                           orientationOperator;
    private WePreviewCallback                                    previewCallback             = null;
    /**
     * Default flash selector built by firstAvailable from torch, auto flash, flash on and flash
     * off, listed in that order; no setter here replaces it.
     */
    private FeatureSelector<String>                              flashModeSelector           = StringSelectors
                                                                                                 .firstAvailable(StringSelectors
                                                                                                     .torch(), StringSelectors.autoFlash(), StringSelectors
                                                                                                         .flashOn(), StringSelectors.flashOff());
    /**
     * Default focus selector passes continuous picture, auto focus and fixed focus to
     * firstAvailable in that order; setFocusModeSelector can replace it.
     */
    private FeatureSelector<String>                              focusModeSelector           = StringSelectors
                                                                                                 .firstAvailable(FocusModes.continuousPicture(), FocusModes.autoFocus(),
                                                                                                     FocusModes.fixedFocus());
    /**
     * Picture size, preview fps and frame rate all start from SizeSelectors.defaultSelector(); of
     * the three, only picture size has a setter here.
     */
    private FeatureSelector<PictureSizeFeature>                  pictureSizeSelector         = SizeSelectors.defaultSelector();
    private FeatureSelector<PictureSizeFeature>                  previewFpsSelector          = SizeSelectors.defaultSelector();
    private FeatureSelector<PictureSizeFeature>                  frameRateSelector           = SizeSelectors.defaultSelector();
    /**
     * Stays null unless setPreviewSizeSelector gets a non-null selector; build() passes it on
     * either way.
     */
    private FeatureSelector<PreviewSizeFeature>                  previewSizeSelector;
    /**
     * -1 lies outside the 0..1 range build() accepts, so by default no zoom is set on the config
     * builder.
     */
    private float                                                zoomLevel                   = -1;
    /**
     * Distinct config operations kept in the order added, all handed to the config builder at
     * build().
     */
    private List<ConfigOperate>                                  configOperates              = new ArrayList<>();
    private CameraView                                           cameraView;
    private CameraListener                                       listener;

    /**
     * constructor
     *
     * @param context context
     */
    public WeCameraBuilder(Context context) {
        // Stored as given and passed to WeCamera at build(); every other setting keeps its field
        // default until a setter changes it.
        this.context = context;
    }

    /**
     * 添加相机配置操作接口，用于开发者配置相机参数设置
     *
     * @param configOperate 外部相机配置操作接口
     * @return the builder of wecamera
     */
    public WeCameraBuilder addConfigOperate(ConfigOperate configOperate) {
        // Null and an operation already present by equals are skipped, so each is listed once and
        // the order of addition is kept.
        if (configOperate != null && !configOperates.contains(configOperate)) {
            configOperates.add(configOperate);
        }

        return this;
    }

    public WeCameraBuilder setPreviewCallback(WePreviewCallback previewCallback) {
        // Unlike most setters here, accepts null, which clears any callback set earlier.
        this.previewCallback = previewCallback;
        return this;
    }

    /**
     * 设置 CameraView
     *
     * @param cameraView camera view
     * @return the builder of wecamera
     */
    public WeCameraBuilder setCameraView(CameraView cameraView) {
        // A null view is ignored and any earlier view is kept; if this is never called, build()
        // passes null.
        if (cameraView != null) {
            this.cameraView = cameraView;
        }
        return this;
    }

    /**
     * 设置预览视图展示方式
     *
     * @param scaleType scale type
     * @return the builder of wecamera
     */
    public WeCameraBuilder setScaleType(ScaleType scaleType) {
        // Null keeps the current value, CROP_CENTER unless set before.
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        return this;
    }

    /**
     * 设置对焦方式选择器
     *
     * @param focusMode focus mode selector
     * @return the builder of wecamera
     */
    public WeCameraBuilder setFocusModeSelector(FeatureSelector<String> focusMode) {
        if (focusMode != null) {
            this.focusModeSelector = focusMode;
        }
        return this;
    }

    /**
     * 设置拍照尺寸选择器
     *
     * @param pictureSize picture size selector
     * @return the builder of wecamera
     */
    public WeCameraBuilder setPictureSizeSelector(FeatureSelector<PictureSizeFeature> pictureSize) {
        if (pictureSize != null) {
            this.pictureSizeSelector = pictureSize;
        }
        return this;
    }

    public WeCameraBuilder setPreviewSizeSelector(FeatureSelector<PreviewSizeFeature> previewSize) {
        if (previewSize != null) {
            this.previewSizeSelector = previewSize;
        }
        return this;
    }

    /**
     * 设置前置/后置
     *
     * @param cameraFacing camera facing
     * @return the builder of wecamera
     */
    public WeCameraBuilder setCameraFacing(CameraFacing cameraFacing) {
        // Null does not keep the current value but selects FRONT, though the field default is
        // BACK: calling setCameraFacing(null) on a new builder switches it from BACK to FRONT.
        if (cameraFacing == null) {
            cameraFacing = CameraFacing.FRONT;
        }
        this.cameraFacing = cameraFacing;
        return this;
    }

    /**
     * 设置相机客户端提供者，用于提供具体相机客户端引用
     *
     * @param cameraProvider camera provider
     * @return the builder of wecamera
     */
    public WeCameraBuilder setCameraProvider(CameraProvider cameraProvider) {
        // Null keeps the provider set before, or the default one.
        if (cameraProvider != null) {
            this.cameraProvider = cameraProvider;
        }
        return this;
    }

    /**
     * 设置日志打印
     *
     * @param logPrinter custom log printer
     * @return the builder of wecamera
     */
    public WeCameraBuilder setLogPrinter(WeCameraLogger.LogPrinter logPrinter) {
        if (logPrinter != null) {
            // Sets the printer on WeCameraLogger right away, so it takes effect before build() and
            // for all logging through that class.
            WeCameraLogger.setLogPrinter(logPrinter);
        }
        return this;
    }

    /**
     * 相机异常错误回调处理
     *
     * @param callback camera error callback
     * @return the builder of wecamera
     */
    public WeCameraBuilder setErrorCallback(CameraErrorCallback callback) {
        if (callback != null) {
            // Registers the callback on CameraErrors immediately, not at build(); a null callback
            // leaves any earlier one in place.
            CameraErrors.setErrorCallback(callback);
        }
        return this;
    }

    /**
     * 创建 WeCamera
     *
     * @return the instance of wecamera
     */
    public WeCamera build() {
        // Logs a fixed version label each time build() runs.
        WeCameraLogger.log("WeCamera", "wecamera version:" + "v1.0.43");

        // Chains every selector and the config operations into a fresh CameraConfigBuilder;
        // previewSizeSelector and orientationOperator go in even when null.
        CameraConfigBuilder configBuilder = new CameraConfigBuilder().pictureSizeSelector(pictureSizeSelector)
            .previewFpsSelector(previewFpsSelector).frameRateSelector(frameRateSelector).flashModeSelector(flashModeSelector).focusModeSelector(focusModeSelector)
            .previewSizeSelector(previewSizeSelector)
            .configOperates(configOperates).displayOrientationOperator(orientationOperator);
        // Only a level in 0..1 inclusive is applied: 0.5 is set, while the default -1, or 1.2,
        // leaves zoom unset on the config builder.
        if (zoomLevel >= 0 && zoomLevel <= 1) {
            configBuilder.zoom(zoomLevel);
        }

        // The builder keeps its state after this, so it can be changed and built again for another
        // independent WeCamera.
        return new WeCamera(context, cameraProvider, cameraView, cameraFacing,
                configBuilder, scaleType, listener, previewCallback, enabled);
    }
}
