/*
 * Stand-in for the Facebook SDK's GraphResponse (the Facebook login service is not used here): the
 * answer to a GraphRequest, whose JSON object is handed to the callback beside it.
 */
package com.facebook;

/**
 * The answer to one request.
 */
public final class GraphResponse {

    GraphResponse() {
    }
}
