/*
 * Declares the message feature's component contract. It is marked FragmentScope, depends on
 * ApplicationComponent for shared objects, lists MessagePresenterModule, and exposes one presenter
 * getter, which DaggerMessageComponent implements.
 */
package com.david.worldtourist.message.di.components;

import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.items.di.scopes.FragmentScope;
import com.david.worldtourist.message.di.modules.MessagePresenterModule;
import com.david.worldtourist.message.presentation.boundary.MessagePresenter;
import com.david.worldtourist.message.presentation.boundary.MessageView;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {MessagePresenterModule.class})
public interface MessageComponent {

  MessagePresenter<MessageView> getMessagePresenter();
}
