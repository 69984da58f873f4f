package com.dratedex.middleware;

/**
 * Empty result type, for callbacks such as pay that answer with no data.
 */
public class Null {
}
