package com.dorvarex.velsanor.login.been

/**
 * A one-key bind of a phone finished: the bind's result under the name OneKeyManager posts it, the
 * event that UserRepository, ChatBarComponent and ShakeSettingFragment take (its type is their
 * request code).
 */
typealias BindSucEvent = OneKeyBindEvent
