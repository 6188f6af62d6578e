/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.lazyxu.common.viewmodel

class UserInfoModel
