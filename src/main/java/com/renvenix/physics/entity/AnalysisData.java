package com.renvenix.physics.entity;

/** A device reply as a firmware download's Analysis has parsed it. */
public class AnalysisData {
}
