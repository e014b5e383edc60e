/*
 * Stand-in for the system module's authorization service: the course services autowire it and
 * call none of its members.
 */
package com.zenrelix.system.permission.service;

import org.springframework.stereotype.Service;

@Service
public class AuthorizeService {
}
