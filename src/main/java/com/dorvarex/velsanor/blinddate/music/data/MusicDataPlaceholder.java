/*
 * Declares an empty class that, unlike the final placeholders, can be subclassed.
 */
package com.dorvarex.velsanor.blinddate.music.data;

public class MusicDataPlaceholder {
}
