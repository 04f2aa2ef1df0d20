/*
 * Holds no data; being Serializable, it can travel inside an Intent or a Bundle.
 */
package com.Models;

import java.io.Serializable;

public class SponserChildModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
