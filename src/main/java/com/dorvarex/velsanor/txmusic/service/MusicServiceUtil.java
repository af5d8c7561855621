/*
 * Holds only a private UTF-8 Charset constant that belongs to the class itself.
 */
package com.dorvarex.velsanor.txmusic.service;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class MusicServiceUtil {

    private static final Charset charset = StandardCharsets.UTF_8;
}
