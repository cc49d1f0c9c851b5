/*
 * Holds one static ObjectMapper for reuse in JSON conversion.
 */
package com.talbetro.valvovo.helper;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtils {
    public static final ObjectMapper mapper = new ObjectMapper();
}
