package com.lc.ibps.org.party.domain;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's party entity service; the module injects it and calls none of its
 * members.
 */
@Service
public class PartyEntity {
}
