package com.cyletec.cardscreator.ddbb.modules;

import com.cyletec.cardscreator.model.CyletecImage;

import io.realm.annotations.RealmModule;

/**
 * The app's Realm schema: the favourite images.
 */
@RealmModule(classes = {CyletecImage.class})
public class AllRealmModules {
}
