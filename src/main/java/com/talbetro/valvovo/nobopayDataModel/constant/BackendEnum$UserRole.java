package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Outlet staff roles with the ROLE_ prefix kept in each name.
 */
public enum BackendEnum$UserRole {
    ROLE_COUNTER_EXEC,
    ROLE_OUTLET_MANAGER
}
