/*
 * Declares the beauty service contract with no behaviour of its own. It has two init forms, one
 * with FilterParams; sticker and beauty sub-apis reached through getters; float setters for each
 * effect strength; and methods named for reading, saving and reapplying the local render state.
 */
package com.dorvarex.velsanor.videobeauty;

import android.content.Context;

import com.dorvarex.velsanor.videobeauty.api.IBeautyApi;
import com.dorvarex.velsanor.videobeauty.api.IStickerApi;
import com.dorvarex.velsanor.videobeauty.common.FilterParams;
import com.dorvarex.velsanor.videobeauty.common.EffectRenderLocal;

/**
 * Camera beauty and stickers. Declared in Java because callers read the api getters both as
 * properties and as calls.
 */
public interface IVideoBeautyService {

    void init();

    void init(FilterParams config);

    IStickerApi getStickerApi();

    IBeautyApi getBeautyApi();

    void toBeautyPreviewActivity(Context context);

    EffectRenderLocal getEffectRenderLocalData();

    void saveEffetRenderLocalToSP();

    void setEffectRenderLocalDataWhenStartPreview();

    void setStickerPath(String stickerPath);

    void setSkinGrindingValue(float value);

    void setSkinWhiteningValue(float value);

    void setBigEyesValue(float value);

    void setFaceThiningValue(float value);

    /**
     * isFront is a boxed Boolean, so callers may pass null as well as true or false.
     */
    void addExtraSticker(String name, String zipUrl, String thumb, Boolean isFront);

    void removeAllExtraStickers();
}
