package com.amoad.response;

/**
 * The content of an AdResponse: a giftext, html or image ad.
 */
public interface AdContent {
}
