package com.mirovik.sdaccountkey.model;

/**
 * Recommend JSON parsing: its simple name is the log tag under which RecommendMedia.fromJson
 * reports a parse error.
 */
public class RecommendParser {
}
