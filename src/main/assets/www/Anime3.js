// Teacher text, spoken parts and reward picture on exercise and consultation pages.
function say(a,i){if(i<a.length){window.location.href='xmom.htm#ttss'+encodeURIComponent(a[i]);setTimeout(function(){say(a,i+1);},400);}}
function setBegin1(){
 var p=document.getElementById('pech10');
 if(p)p.innerHTML=(textline1.length>0&&s_VybPrVar.indexOf(textline1)==0)?s_VybPrVar:textline1+s_VybPrVar;
 if(s_bVsluch.indexOf('Y')==0){
  var a=[],r=/<yttss>([\s\S]*?)<\/yttss>/g,m,d=document.createElement('div');
  while((m=r.exec(textline1))!=null){d.innerHTML=m[1].replace(/<[^>]*>/g,' ');var s=d.textContent.replace(/\s+/g,' ').trim();if(s.length>0)a.push(s);}
  say(a,0);
 }
 var im=document.getElementById('srd1');
 if(im&&i_bant_serdce>0)im.src=simg12+(i_bant_serdce==2?'/bant.png':'/serdce.png');
}
function goodbye1(){var r=document.getElementById('ruk1');if(r)r.src=simg12+'/GoodBy.svg';}
